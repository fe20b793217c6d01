/*
 * Supplies the Currency model from AppModule.provideCurrency with no inputs; among these
 * factories, only AppModule_ProvidesApiServiceFactory consumes a Currency.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Currency;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCurrencyFactory implements Factory<Currency> {
  private final AppModule module;

  public AppModule_ProvideCurrencyFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideCurrencyFactory create(AppModule module) {
    return new AppModule_ProvideCurrencyFactory(module);
  }

  /**
   * No caching happens in this class, so each get() asks the module again; a null result raises
   * NullPointerException here.
   */
  public static Currency provideCurrency(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCurrency());
  }

  @Override
  public Currency get() {
    return provideCurrency(module);
  }
}
