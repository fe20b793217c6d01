/*
 * Supplies an AddressValidationService from AppServiceModule.provideAddressValidationService. The
 * service needs no injected inputs, so the factory holds only the module, and get delegates to the
 * static method.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.AddressValidationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceModule_ProvideAddressValidationServiceFactory implements Factory<AddressValidationService> {
  private final AppServiceModule module;

  public AppServiceModule_ProvideAddressValidationServiceFactory(AppServiceModule module) {
    this.module = module;
  }

  public static AppServiceModule_ProvideAddressValidationServiceFactory create(AppServiceModule module) {
    return new AppServiceModule_ProvideAddressValidationServiceFactory(module);
  }

  public static AddressValidationService provideAddressValidationService(AppServiceModule module) {
    // A null service from the module raises NullPointerException, so consumers can rely on a
    // non-null AddressValidationService.
    return Preconditions.checkNotNullFromProvides(module.provideAddressValidationService());
  }

  @Override
  public AddressValidationService get() {
    // No instance is cached, so each get call invokes the module method again.
    return provideAddressValidationService(module);
  }
}
