/*
 * Supplies the device model string from AppModule.providesModel, with get forwarding to the static
 * method.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesModelFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesModelFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesModelFactory create(AppModule module) {
    return new AppModule_ProvidesModelFactory(module);
  }

  public static String providesModel(AppModule module) {
    // A null string from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesModel());
  }

  @Override
  public String get() {
    return providesModel(module);
  }
}
