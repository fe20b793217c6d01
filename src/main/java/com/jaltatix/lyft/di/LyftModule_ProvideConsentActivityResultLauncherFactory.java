package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpRegex;

public final class LyftModule_ProvideConsentActivityResultLauncherFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 otpRegexProvider;

  public LyftModule_ProvideConsentActivityResultLauncherFactory(LyftModule module,
      f7.a_2 otpRegexProvider) {
    this.module = module;
    this.otpRegexProvider = otpRegexProvider;
  }

  public static LyftModule_ProvideConsentActivityResultLauncherFactory create(LyftModule module,
      f7.a_2 otpRegexProvider) {
    return new LyftModule_ProvideConsentActivityResultLauncherFactory(module, otpRegexProvider);
  }

  /**
   * The static form lets callers pass an OtpRegex directly, without going through the provider.
   */
  public static ConsentActivityResultLauncher provideConsentActivityResultLauncher(
      LyftModule module, OtpRegex otpRegex) {
    return c_2.c(module.provideConsentActivityResultLauncher(otpRegex));
  }

  @Override
  public ConsentActivityResultLauncher get() {
    // The provider result is cast when get() runs, so a provider of another type fails here with
    // ClassCastException, not at construction.
    return provideConsentActivityResultLauncher(module, (OtpRegex) otpRegexProvider.get());
  }
}
