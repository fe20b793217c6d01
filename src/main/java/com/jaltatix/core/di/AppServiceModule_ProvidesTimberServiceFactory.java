/*
 * Supplies a TimberService to the dependency graph by calling providesTimberService on the
 * AppServiceModule instance stored at construction, and fails fast if that method returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.pluggable.service.TimberService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceModule_ProvidesTimberServiceFactory implements Factory<TimberService> {
  private final AppServiceModule module;

  public AppServiceModule_ProvidesTimberServiceFactory(AppServiceModule module) {
    this.module = module;
  }

  public static AppServiceModule_ProvidesTimberServiceFactory create(AppServiceModule module) {
    return new AppServiceModule_ProvidesTimberServiceFactory(module);
  }

  public static TimberService providesTimberService(AppServiceModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesTimberService());
  }

  @Override
  public TimberService get() {
    return providesTimberService(module);
  }
}
