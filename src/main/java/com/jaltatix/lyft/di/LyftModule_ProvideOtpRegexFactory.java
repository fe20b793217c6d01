/*
 * Builds an OtpRegex from two strings, a product keyword and a regex string, each read from its
 * own injected provider. get() resolves both, passes them to LyftModule in that order and
 * null-checks the OtpRegex it returns.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.jaltatix.core.otp.OtpRegex;

public final class LyftModule_ProvideOtpRegexFactory implements Factory<OtpRegex> {
  private final LyftModule module;

  /**
   * Raw Provider whose value is cast to String and passed as the first, productKeyword, argument.
   */
  private final Provider productKeywordProvider;

  /**
   * Also yields a String; because both providers share the type, swapping their positions in the
   * constructor would compile but exchange keyword and regex.
   */
  private final Provider otpRegexStringProvider;

  public LyftModule_ProvideOtpRegexFactory(LyftModule module,
      Provider productKeywordProvider, Provider otpRegexStringProvider) {
    this.module = module;
    this.productKeywordProvider = productKeywordProvider;
    this.otpRegexStringProvider = otpRegexStringProvider;
  }

  public static LyftModule_ProvideOtpRegexFactory create(LyftModule module,
      Provider productKeywordProvider, Provider otpRegexStringProvider) {
    return new LyftModule_ProvideOtpRegexFactory(module, productKeywordProvider, otpRegexStringProvider);
  }

  public static OtpRegex provideOtpRegex(LyftModule module, String productKeyword,
      String otpRegexString) {
    return Preconditions.checkNotNullFromProvides(module.provideOtpRegex(productKeyword, otpRegexString));
  }

  @Override
  public OtpRegex get() {
    // The keyword provider is resolved before the regex-string provider on every call.
    return provideOtpRegex(module, (String) productKeywordProvider.get(), (String) otpRegexStringProvider.get());
  }
}
