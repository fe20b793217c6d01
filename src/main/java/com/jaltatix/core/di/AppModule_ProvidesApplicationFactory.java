/*
 * Supplies the Application object through AppModule.providesApplication. Both get and the static
 * providesApplication method lead to the same module call and the same null check.
 */
package com.jaltatix.core.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule module) {
    // A null from the module raises NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.providesApplication());
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }
}
