/*
 * Creates an UspsAddressValidationService from a USPSValidationPostData via
 * AppModule.provideUspsAddressValidationService. The post data is the type
 * AppModule_ProvideUSPSValidationPostDataFactory supplies, and it is fetched only when get() runs.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideUspsAddressValidationServiceFactory implements Factory<UspsAddressValidationService> {
  private final AppModule module;

  /**
   * Stored without being called, so constructing this factory does not create the post data.
   */
  private final Provider<USPSValidationPostData> postDataProvider;

  public AppModule_ProvideUspsAddressValidationServiceFactory(AppModule module, Provider<USPSValidationPostData> postDataProvider) {
    this.module = module;
    this.postDataProvider = postDataProvider;
  }

  public static AppModule_ProvideUspsAddressValidationServiceFactory create(AppModule module, Provider<USPSValidationPostData> postDataProvider) {
    return new AppModule_ProvideUspsAddressValidationServiceFactory(module, postDataProvider);
  }

  public static UspsAddressValidationService provideUspsAddressValidationService(AppModule module, USPSValidationPostData postData) {
    // Static path for callers holding the post data already; a null service from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUspsAddressValidationService(postData));
  }

  @Override
  public UspsAddressValidationService get() {
    // Every get() resolves the post data anew and calls the module again; this class caches
    // neither.
    return provideUspsAddressValidationService(module, postDataProvider.get());
  }
}
