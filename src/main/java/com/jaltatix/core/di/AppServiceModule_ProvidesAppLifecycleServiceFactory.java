/*
 * Supplies the AppLifecycleService from AppServiceModule.providesAppLifecycleService, with no
 * injected inputs. The get method forwards to the static method, whose result also feeds the
 * pluggable-services array through a provider.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.pluggable.service.AppLifecycleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceModule_ProvidesAppLifecycleServiceFactory implements Factory<AppLifecycleService> {
  private final AppServiceModule module;

  public AppServiceModule_ProvidesAppLifecycleServiceFactory(AppServiceModule module) {
    this.module = module;
  }

  public static AppServiceModule_ProvidesAppLifecycleServiceFactory create(AppServiceModule module) {
    return new AppServiceModule_ProvidesAppLifecycleServiceFactory(module);
  }

  public static AppLifecycleService providesAppLifecycleService(AppServiceModule module) {
    // NullPointerException is thrown if the module returns null, before the service can reach the
    // services array.
    return Preconditions.checkNotNullFromProvides(module.providesAppLifecycleService());
  }

  @Override
  public AppLifecycleService get() {
    // Each get call invokes the module method again, because nothing is cached here.
    return providesAppLifecycleService(module);
  }
}
