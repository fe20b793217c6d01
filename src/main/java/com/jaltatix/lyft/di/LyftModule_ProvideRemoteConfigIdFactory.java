/*
 * Hands out the remote-config id string by asking the held LyftModule each time get() is called.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideRemoteConfigIdFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideRemoteConfigIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideRemoteConfigIdFactory create(LyftModule module) {
    return new LyftModule_ProvideRemoteConfigIdFactory(module);
  }

  public static String provideRemoteConfigId(LyftModule module) {
    // checkNotNullFromProvides turns a null id into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigId());
  }

  @Override
  public String get() {
    return provideRemoteConfigId(module);
  }
}
