/*
 * Creates a LocationService from four inputs: a Context, a Geocoder, a PreferenceService and a
 * DispatcherProvider. These are passed to AppServiceModule.provideLocationService. Each input
 * arrives through its own provider and is resolved only when get runs, so the Geocoder binding,
 * which itself needs a Context, is built at that point. The result also feeds the
 * pluggable-services array, which takes a LocationService provider.
 */
package com.jaltatix.core.di;

import android.content.Context;
import android.location.Geocoder;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final AppServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * This field is a Provider of a DispatcherProvider; get unwraps one level, via
   * dispatcherProviderProvider.get(), before passing the DispatcherProvider on.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AppServiceModule_ProvideLocationServiceFactory(AppServiceModule module, Provider<Context> contextProvider, Provider<Geocoder> geocoderProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.geocoderProvider = geocoderProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static AppServiceModule_ProvideLocationServiceFactory create(AppServiceModule module, Provider<Context> contextProvider, Provider<Geocoder> geocoderProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AppServiceModule_ProvideLocationServiceFactory(module, contextProvider, geocoderProvider, preferenceServiceProvider, dispatcherProviderProvider);
  }

  public static LocationService provideLocationService(AppServiceModule module, Context context, Geocoder geocoder, PreferenceService preferenceService, DispatcherProvider dispatcherProvider) {
    // A null LocationService from the module raises NullPointerException, so the services array
    // never receives a null location element from this path.
    return Preconditions.checkNotNullFromProvides(module.provideLocationService(context, geocoder, preferenceService, dispatcherProvider));
  }

  @Override
  public LocationService get() {
    // Inputs are resolved in argument order: context, geocoder, preferences, then dispatcher. If
    // the Geocoder provider throws, the preference and dispatcher providers are never called and
    // no service is created.
    return provideLocationService(module, contextProvider.get(), geocoderProvider.get(), preferenceServiceProvider.get(), dispatcherProviderProvider.get());
  }
}
