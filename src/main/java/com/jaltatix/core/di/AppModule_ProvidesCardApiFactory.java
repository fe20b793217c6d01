/*
 * Hands out the CardApi built by AppModule. The get method and the static providesCardApi method
 * share one null-checked path.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.CardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCardApiFactory implements Factory<CardApi> {
  private final AppModule module;

  public AppModule_ProvidesCardApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesCardApiFactory create(AppModule module) {
    return new AppModule_ProvidesCardApiFactory(module);
  }

  public static CardApi providesCardApi(AppModule module) {
    // Rejects a null CardApi with NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(module.providesCardApi());
  }

  @Override
  public CardApi get() {
    return providesCardApi(module);
  }
}
