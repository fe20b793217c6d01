/*
 * Builds a ConsentActivityResultLauncher through the held LyftModule. Each get() first pulls an
 * OtpRegex from the injected provider, then passes it to the module and null-checks what comes
 * back.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpRegex;

public final class LyftModule_ProvideConsentActivityResultLauncherFactory implements Factory<ConsentActivityResultLauncher> {
  private final LyftModule module;

  /**
   * Raw Provider: get() casts its result to OtpRegex, so whatever is bound here must yield an
   * OtpRegex.
   */
  private final Provider otpRegexProvider;

  public LyftModule_ProvideConsentActivityResultLauncherFactory(LyftModule module,
      Provider otpRegexProvider) {
    this.module = module;
    this.otpRegexProvider = otpRegexProvider;
  }

  public static LyftModule_ProvideConsentActivityResultLauncherFactory create(LyftModule module,
      Provider otpRegexProvider) {
    return new LyftModule_ProvideConsentActivityResultLauncherFactory(module, otpRegexProvider);
  }

  /**
   * Static form that takes the OtpRegex directly, so a caller that already holds one can skip the
   * provider.
   */
  public static ConsentActivityResultLauncher provideConsentActivityResultLauncher(
      LyftModule module, OtpRegex otpRegex) {
    // A null launcher from the module fails here with NullPointerException, not later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideConsentActivityResultLauncher(otpRegex));
  }

  @Override
  public ConsentActivityResultLauncher get() {
    return provideConsentActivityResultLauncher(module, (OtpRegex) otpRegexProvider.get());
  }
}
