package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.services.DefaultPasswordValidator;

public final class LyftModule_ProvideDefaultPasswordValidatorFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideDefaultPasswordValidatorFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideDefaultPasswordValidatorFactory create(LyftModule module) {
    return new LyftModule_ProvideDefaultPasswordValidatorFactory(module);
  }

  public static DefaultPasswordValidator provideDefaultPasswordValidator(LyftModule module) {
    return c_2.c(module.provideDefaultPasswordValidator());
  }

  @Override
  public DefaultPasswordValidator get() {
    // No inputs are needed. Each get() asks the module again, so whether callers share one
    // validator is up to the module method.
    return provideDefaultPasswordValidator(module);
  }
}
