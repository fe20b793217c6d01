/*
 * Exposes the module's UberProApi instance. The create method wraps a module, and get delegates to
 * the static providesUberProApi method, which checks for null.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.UberProApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesUberProApiFactory implements Factory<UberProApi> {
  private final AppModule module;

  public AppModule_ProvidesUberProApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesUberProApiFactory create(AppModule module) {
    return new AppModule_ProvidesUberProApiFactory(module);
  }

  public static UberProApi providesUberProApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesUberProApi());
  }

  @Override
  public UberProApi get() {
    // Each call asks the module again, because this factory keeps no instance.
    return providesUberProApi(module);
  }
}
