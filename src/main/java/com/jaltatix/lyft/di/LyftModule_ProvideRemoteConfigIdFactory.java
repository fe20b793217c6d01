package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideRemoteConfigIdFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideRemoteConfigIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideRemoteConfigIdFactory create(LyftModule module) {
    return new LyftModule_ProvideRemoteConfigIdFactory(module);
  }

  public static String provideRemoteConfigId(LyftModule module) {
    return c_2.c(module.provideRemoteConfigId());
  }

  @Override
  public String get() {
    // The id comes fresh from the module on each get(); nothing but the module is kept here.
    return provideRemoteConfigId(module);
  }
}
