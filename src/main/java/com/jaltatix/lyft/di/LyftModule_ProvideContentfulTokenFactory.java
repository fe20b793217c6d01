/*
 * Provides the Contentful token string by delegating each get() to the held LyftModule.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideContentfulTokenFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideContentfulTokenFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulTokenFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulTokenFactory(module);
  }

  public static String provideContentfulToken(LyftModule module) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException and no token
    // is injected.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulToken());
  }

  @Override
  public String get() {
    return provideContentfulToken(module);
  }
}
