/*
 * Provides the OTP SMS product keyword string, read from the held LyftModule each time get() runs.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideOtpSmsProductKeywordFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideOtpSmsProductKeywordFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideOtpSmsProductKeywordFactory create(LyftModule module) {
    return new LyftModule_ProvideOtpSmsProductKeywordFactory(module);
  }

  public static String provideOtpSmsProductKeyword(LyftModule module) {
    // checkNotNullFromProvides stops a null keyword with NullPointerException before it is
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideOtpSmsProductKeyword());
  }

  @Override
  public String get() {
    return provideOtpSmsProductKeyword(module);
  }
}
