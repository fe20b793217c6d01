/*
 * Exposes the module's DiDiApi instance. The create method wraps a module, and get delegates to
 * the static providesDidiApi method.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.DiDiApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDidiApiFactory implements Factory<DiDiApi> {
  private final AppModule module;

  public AppModule_ProvidesDidiApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesDidiApiFactory create(AppModule module) {
    return new AppModule_ProvidesDidiApiFactory(module);
  }

  public static DiDiApi providesDidiApi(AppModule module) {
    // Rejects a null DiDiApi with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.providesDidiApi());
  }

  @Override
  public DiDiApi get() {
    return providesDidiApi(module);
  }
}
