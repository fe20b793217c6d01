/*
 * Hands out the VGSApi obtained from AppModule. The get method and the static providesVgsApi
 * method share one null-checked path.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.VGSApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesVgsApiFactory implements Factory<VGSApi> {
  private final AppModule module;

  public AppModule_ProvidesVgsApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesVgsApiFactory create(AppModule module) {
    return new AppModule_ProvidesVgsApiFactory(module);
  }

  public static VGSApi providesVgsApi(AppModule module) {
    // Rejects a null VGSApi with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.providesVgsApi());
  }

  @Override
  public VGSApi get() {
    return providesVgsApi(module);
  }
}
