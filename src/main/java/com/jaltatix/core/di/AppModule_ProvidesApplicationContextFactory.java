/*
 * Supplies a Context by delegating to AppModule.providesApplicationContext. The static create
 * method builds the factory, and get sends each request through the static
 * providesApplicationContext method, so both paths share the same null check.
 */
package com.jaltatix.core.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(AppModule module) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here,
    // instead of letting a null Context reach a consumer.
    return Preconditions.checkNotNullFromProvides(module.providesApplicationContext());
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }
}
