/*
 * Supplies the OTP regex string by asking the held LyftModule on each get() call.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideOtpRegexStringFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideOtpRegexStringFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideOtpRegexStringFactory create(LyftModule module) {
    return new LyftModule_ProvideOtpRegexStringFactory(module);
  }

  public static String provideOtpRegexString(LyftModule module) {
    // A null string from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOtpRegexString());
  }

  @Override
  public String get() {
    return provideOtpRegexString(module);
  }
}
