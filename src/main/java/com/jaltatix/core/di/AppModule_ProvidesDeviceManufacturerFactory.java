/*
 * Supplies the device manufacturer string from AppModule.providesDeviceManufacturer. The get
 * method forwards to the static provides method, which applies the null check.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDeviceManufacturerFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesDeviceManufacturerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesDeviceManufacturerFactory create(AppModule module) {
    return new AppModule_ProvidesDeviceManufacturerFactory(module);
  }

  public static String providesDeviceManufacturer(AppModule module) {
    // A null string from the module causes NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesDeviceManufacturer());
  }

  @Override
  public String get() {
    return providesDeviceManufacturer(module);
  }
}
