package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideOtpRegexStringFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideOtpRegexStringFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideOtpRegexStringFactory create(LyftModule module) {
    return new LyftModule_ProvideOtpRegexStringFactory(module);
  }

  public static String provideOtpRegexString(LyftModule module) {
    return c_2.c(module.provideOtpRegexString());
  }

  @Override
  public String get() {
    // Each get() returns whatever the module yields now; this factory stores nothing.
    return provideOtpRegexString(module);
  }
}
