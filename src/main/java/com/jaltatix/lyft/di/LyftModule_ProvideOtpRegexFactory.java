package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.otp.OtpRegex;

public final class LyftModule_ProvideOtpRegexFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 productKeywordProvider;

  private final f7.a_2 otpRegexStringProvider;

  /**
   * The keyword and pattern providers are both String-typed. Their order must match
   * provideOtpRegex, since a swap compiles and casts without error.
   */
  public LyftModule_ProvideOtpRegexFactory(LyftModule module,
      f7.a_2 productKeywordProvider, f7.a_2 otpRegexStringProvider) {
    this.module = module;
    this.productKeywordProvider = productKeywordProvider;
    this.otpRegexStringProvider = otpRegexStringProvider;
  }

  public static LyftModule_ProvideOtpRegexFactory create(LyftModule module,
      f7.a_2 productKeywordProvider, f7.a_2 otpRegexStringProvider) {
    return new LyftModule_ProvideOtpRegexFactory(module, productKeywordProvider, otpRegexStringProvider);
  }

  /**
   * The static form lets callers pass both strings directly.
   */
  public static OtpRegex provideOtpRegex(LyftModule module, String productKeyword,
      String otpRegexString) {
    return c_2.c(module.provideOtpRegex(productKeyword, otpRegexString));
  }

  @Override
  public OtpRegex get() {
    return provideOtpRegex(module, (String) productKeywordProvider.get(), (String) otpRegexStringProvider.get());
  }
}
