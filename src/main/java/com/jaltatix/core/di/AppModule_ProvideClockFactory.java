/*
 * Hands the graph an org.threeten.bp Clock by calling AppModule.provideClock, and get() and the
 * static provideClock share that one path.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.threeten.bp.Clock;

public final class AppModule_ProvideClockFactory implements Factory<Clock> {
  private final AppModule module;

  public AppModule_ProvideClockFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideClockFactory create(AppModule module) {
    return new AppModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(AppModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Clock never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }
}
