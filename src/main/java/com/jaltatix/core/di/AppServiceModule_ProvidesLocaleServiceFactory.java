/*
 * Builds the LocaleService from a Country and a Language via
 * AppServiceModule.providesLocaleService. Both values come from injected providers, which are read
 * on each get call, so the bindings current at that moment decide which Country and Language the
 * service receives.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Country;
import com.jaltatix.api.client.model.Language;
import com.jaltatix.core.pluggable.service.LocaleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceModule_ProvidesLocaleServiceFactory implements Factory<LocaleService> {
  private final AppServiceModule module;

  /**
   * Country and Language providers are stored, not values, so each get call reads them afresh.
   */
  private final Provider<Country> countryProvider;

  private final Provider<Language> languageProvider;

  public AppServiceModule_ProvidesLocaleServiceFactory(AppServiceModule module, Provider<Country> countryProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
    this.languageProvider = languageProvider;
  }

  public static AppServiceModule_ProvidesLocaleServiceFactory create(AppServiceModule module, Provider<Country> countryProvider, Provider<Language> languageProvider) {
    return new AppServiceModule_ProvidesLocaleServiceFactory(module, countryProvider, languageProvider);
  }

  public static LocaleService providesLocaleService(AppServiceModule module, Country country, Language language) {
    // A null LocaleService from the module causes NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.providesLocaleService(country, language));
  }

  @Override
  public LocaleService get() {
    // Country is resolved before Language. A failure in the Country provider stops the call before
    // the Language provider runs.
    return providesLocaleService(module, countryProvider.get(), languageProvider.get());
  }
}
