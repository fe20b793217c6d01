/*
 * Assembles an array of PluggableService from six injected services: thread policy, Timber,
 * lifecycle, locale, location and app session. It passes them to
 * AppServiceModule.provideAppServices. The get method resolves each provider and hands the
 * instances to the static method, which rejects a null array. The array's length and element order
 * are set by the module method, not here.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.pluggable.service.AppLifecycleService;
import com.jaltatix.core.pluggable.service.AppSessionService;
import com.jaltatix.core.pluggable.service.LocaleService;
import com.jaltatix.core.pluggable.service.PluggableService;
import com.jaltatix.core.pluggable.service.ThreadPolicyService;
import com.jaltatix.core.pluggable.service.TimberService;
import com.jaltatix.core.services.LocationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceModule_ProvideAppServicesFactory implements Factory<PluggableService[]> {
  private final AppServiceModule module;

  /**
   * Each of the six providers is held unresolved until get, so constructing this factory creates
   * none of the services.
   */
  private final Provider<ThreadPolicyService> threadProvider;

  private final Provider<TimberService> timberProvider;

  private final Provider<AppLifecycleService> lifecycleProvider;

  private final Provider<LocaleService> localeProvider;

  private final Provider<LocationService> locationProvider;

  private final Provider<AppSessionService> appSessionProvider;

  public AppServiceModule_ProvideAppServicesFactory(AppServiceModule module, Provider<ThreadPolicyService> threadProvider, Provider<TimberService> timberProvider, Provider<AppLifecycleService> lifecycleProvider, Provider<LocaleService> localeProvider, Provider<LocationService> locationProvider, Provider<AppSessionService> appSessionProvider) {
    this.module = module;
    this.threadProvider = threadProvider;
    this.timberProvider = timberProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.localeProvider = localeProvider;
    this.locationProvider = locationProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static AppServiceModule_ProvideAppServicesFactory create(AppServiceModule module, Provider<ThreadPolicyService> threadProvider, Provider<TimberService> timberProvider, Provider<AppLifecycleService> lifecycleProvider, Provider<LocaleService> localeProvider, Provider<LocationService> locationProvider, Provider<AppSessionService> appSessionProvider) {
    return new AppServiceModule_ProvideAppServicesFactory(module, threadProvider, timberProvider, lifecycleProvider, localeProvider, locationProvider, appSessionProvider);
  }

  public static PluggableService[] provideAppServices(AppServiceModule module, ThreadPolicyService thread, TimberService timber, AppLifecycleService lifecycle, LocaleService locale, LocationService location, AppSessionService appSession) {
    // Only the returned array reference is null-checked; the elements inside it are not inspected.
    return Preconditions.checkNotNullFromProvides(module.provideAppServices(thread, timber, lifecycle, locale, location, appSession));
  }

  @Override
  public PluggableService[] get() {
    // Providers are resolved left to right in this argument order: thread, timber, lifecycle,
    // locale, location, then session. If one provider throws, the later ones are never resolved
    // and no array is built. Because each call resolves the providers again, every get produces a
    // freshly assembled array unless the module or the providers reuse instances.
    return provideAppServices(module, threadProvider.get(), timberProvider.get(), lifecycleProvider.get(), localeProvider.get(), locationProvider.get(), appSessionProvider.get());
  }
}
