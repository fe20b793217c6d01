package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideOtpSmsProductKeywordFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideOtpSmsProductKeywordFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideOtpSmsProductKeywordFactory create(LyftModule module) {
    return new LyftModule_ProvideOtpSmsProductKeywordFactory(module);
  }

  public static String provideOtpSmsProductKeyword(LyftModule module) {
    return c_2.c(module.provideOtpSmsProductKeyword());
  }

  @Override
  public String get() {
    // This shares the String type with the regex-string factory, so only the wiring tells them
    // apart.
    return provideOtpSmsProductKeyword(module);
  }
}
