/*
 * Exposes AppModule.providePasscodeValidator; the validator takes no injected inputs, so the
 * factory holds nothing but the module reference.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.PasscodeValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePasscodeValidatorFactory implements Factory<PasscodeValidator> {
  private final AppModule module;

  public AppModule_ProvidePasscodeValidatorFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePasscodeValidatorFactory create(AppModule module) {
    return new AppModule_ProvidePasscodeValidatorFactory(module);
  }

  public static PasscodeValidator providePasscodeValidator(AppModule module) {
    // A null from the module throws NullPointerException here; any other result is returned to the
    // caller as given.
    return Preconditions.checkNotNullFromProvides(module.providePasscodeValidator());
  }

  @Override
  public PasscodeValidator get() {
    return providePasscodeValidator(module);
  }
}
