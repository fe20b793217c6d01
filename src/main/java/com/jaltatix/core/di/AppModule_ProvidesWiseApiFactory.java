/*
 * Supplies the WiseApi binding from AppModule.providesWiseApi, and a null result fails in
 * Preconditions.checkNotNullFromProvides.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.WiseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWiseApiFactory implements Factory<WiseApi> {
  private final AppModule module;

  public AppModule_ProvidesWiseApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesWiseApiFactory create(AppModule module) {
    return new AppModule_ProvidesWiseApiFactory(module);
  }

  public static WiseApi providesWiseApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesWiseApi());
  }

  @Override
  public WiseApi get() {
    // Nothing is cached, so each get call runs the module method again through the static helper.
    return providesWiseApi(module);
  }
}
