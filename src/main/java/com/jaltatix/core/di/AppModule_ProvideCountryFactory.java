/*
 * Supplies the Country model from AppModule.provideCountry with no inputs; the LanguageProvider
 * and ApiService factories here both take a Country.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Country;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCountryFactory implements Factory<Country> {
  private final AppModule module;

  public AppModule_ProvideCountryFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideCountryFactory create(AppModule module) {
    return new AppModule_ProvideCountryFactory(module);
  }

  /**
   * Whatever the module returns at this call is passed on as is, and a null Country throws
   * NullPointerException at this point.
   */
  public static Country provideCountry(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCountry());
  }

  @Override
  public Country get() {
    return provideCountry(module);
  }
}
