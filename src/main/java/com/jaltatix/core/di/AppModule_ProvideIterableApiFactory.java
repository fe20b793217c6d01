/*
 * Supplies the IterablesApi binding by delegating to AppModule.provideIterableApi and rejecting a
 * null result through Preconditions.checkNotNullFromProvides.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.IterablesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIterableApiFactory implements Factory<IterablesApi> {
  private final AppModule module;

  public AppModule_ProvideIterableApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideIterableApiFactory create(AppModule module) {
    return new AppModule_ProvideIterableApiFactory(module);
  }

  public static IterablesApi provideIterableApi(AppModule module) {
    // The module is asked again on each call, so nothing is cached here, and a null return throws
    // before it can reach the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideIterableApi());
  }

  @Override
  public IterablesApi get() {
    return provideIterableApi(module);
  }
}
