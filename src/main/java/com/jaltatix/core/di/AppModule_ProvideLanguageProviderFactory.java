/*
 * Creates a LanguageProvider from a Country by calling AppModule.provideLanguageProvider. The
 * Country is the type AppModule_ProvideCountryFactory supplies, and the result is among the inputs
 * of AppModule_ProvidesApiServiceFactory.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Country;
import com.jaltatix.core.services.LanguageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideLanguageProviderFactory implements Factory<LanguageProvider> {
  private final AppModule module;

  private final Provider<Country> countryProvider;

  public AppModule_ProvideLanguageProviderFactory(AppModule module, Provider<Country> countryProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
  }

  public static AppModule_ProvideLanguageProviderFactory create(AppModule module, Provider<Country> countryProvider) {
    return new AppModule_ProvideLanguageProviderFactory(module, countryProvider);
  }

  public static LanguageProvider provideLanguageProvider(AppModule module, Country country) {
    return Preconditions.checkNotNullFromProvides(module.provideLanguageProvider(country));
  }

  @Override
  public LanguageProvider get() {
    // The Country is fetched again from countryProvider on every get(), so each new
    // LanguageProvider is built from whatever that provider returns at that moment.
    return provideLanguageProvider(module, countryProvider.get());
  }
}
