/*
 * Exposes the module's AuthApi instance. The create method wraps a module, and get forwards to the
 * static providesAuthApi method.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAuthApiFactory implements Factory<AuthApi> {
  private final AppModule module;

  public AppModule_ProvidesAuthApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesAuthApiFactory create(AppModule module) {
    return new AppModule_ProvidesAuthApiFactory(module);
  }

  public static AuthApi providesAuthApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAuthApi());
  }

  @Override
  public AuthApi get() {
    // Nothing is cached here, so each get call asks the module again.
    return providesAuthApi(module);
  }
}
