/*
 * Exposes the module's ProfileApi. The create method wraps a module, and get forwards to the
 * static providesProfileApi method, which null-checks the result.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesProfileApiFactory implements Factory<ProfileApi> {
  private final AppModule module;

  public AppModule_ProvidesProfileApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesProfileApiFactory create(AppModule module) {
    return new AppModule_ProvidesProfileApiFactory(module);
  }

  public static ProfileApi providesProfileApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesProfileApi());
  }

  @Override
  public ProfileApi get() {
    // This factory stores nothing besides the module, so repeated get calls each invoke the
    // module.
    return providesProfileApi(module);
  }
}
