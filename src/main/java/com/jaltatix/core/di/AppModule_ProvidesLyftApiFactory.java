/*
 * Exposes the module's LyftApi instance. The create method wraps a module, and get delegates to
 * the static providesLyftApi method.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.LyftApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesLyftApiFactory implements Factory<LyftApi> {
  private final AppModule module;

  public AppModule_ProvidesLyftApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesLyftApiFactory create(AppModule module) {
    return new AppModule_ProvidesLyftApiFactory(module);
  }

  public static LyftApi providesLyftApi(AppModule module) {
    // Rejects a null LyftApi with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.providesLyftApi());
  }

  @Override
  public LyftApi get() {
    return providesLyftApi(module);
  }
}
