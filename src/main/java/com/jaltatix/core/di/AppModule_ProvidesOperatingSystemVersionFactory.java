/*
 * Supplies the operating system version string through AppModule.providesOperatingSystemVersion.
 * The get method delegates to the static method, which enforces a non-null result.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesOperatingSystemVersionFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesOperatingSystemVersionFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesOperatingSystemVersionFactory create(AppModule module) {
    return new AppModule_ProvidesOperatingSystemVersionFactory(module);
  }

  public static String providesOperatingSystemVersion(AppModule module) {
    // If the module returns null, NullPointerException is thrown here, not at the consumer.
    return Preconditions.checkNotNullFromProvides(module.providesOperatingSystemVersion());
  }

  @Override
  public String get() {
    return providesOperatingSystemVersion(module);
  }
}
