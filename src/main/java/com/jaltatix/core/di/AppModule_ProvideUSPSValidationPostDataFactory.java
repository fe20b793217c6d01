/*
 * Provides USPSValidationPostData from AppModule.provideUSPSValidationPostData with no inputs.
 * Among these factories, only AppModule_ProvideUspsAddressValidationServiceFactory takes it.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUSPSValidationPostDataFactory implements Factory<USPSValidationPostData> {
  private final AppModule module;

  public AppModule_ProvideUSPSValidationPostDataFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideUSPSValidationPostDataFactory create(AppModule module) {
    return new AppModule_ProvideUSPSValidationPostDataFactory(module);
  }

  public static USPSValidationPostData provideUSPSValidationPostData(AppModule module) {
    // A null from the module throws NullPointerException here, before it can reach the address
    // validation service.
    return Preconditions.checkNotNullFromProvides(module.provideUSPSValidationPostData());
  }

  @Override
  public USPSValidationPostData get() {
    return provideUSPSValidationPostData(module);
  }
}
