/*
 * Supplies a DefaultPasswordValidator from the held LyftModule. The validator needs no inputs from
 * other providers, so get() is a direct delegation plus a null check.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.jaltatix.core.services.DefaultPasswordValidator;

public final class LyftModule_ProvideDefaultPasswordValidatorFactory implements Factory<DefaultPasswordValidator> {
  private final LyftModule module;

  public LyftModule_ProvideDefaultPasswordValidatorFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideDefaultPasswordValidatorFactory create(LyftModule module) {
    return new LyftModule_ProvideDefaultPasswordValidatorFactory(module);
  }

  /**
   * Static entry point that callers can use with only a module, with no factory instance needed.
   */
  public static DefaultPasswordValidator provideDefaultPasswordValidator(LyftModule module) {
    // A null validator from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultPasswordValidator());
  }

  @Override
  public DefaultPasswordValidator get() {
    return provideDefaultPasswordValidator(module);
  }
}
