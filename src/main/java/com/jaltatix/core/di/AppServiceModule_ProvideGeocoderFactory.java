/*
 * Builds an android.location.Geocoder by passing a Context to AppServiceModule.provideGeocoder.
 * The get method resolves the Context provider on each call and delegates to the static method,
 * which checks the result for null.
 */
package com.jaltatix.core.di;

import android.content.Context;
import android.location.Geocoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final AppServiceModule module;

  /**
   * Stored as a Provider, so no Context is obtained until a Geocoder is requested.
   */
  private final Provider<Context> contextProvider;

  public AppServiceModule_ProvideGeocoderFactory(AppServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppServiceModule_ProvideGeocoderFactory create(AppServiceModule module, Provider<Context> contextProvider) {
    return new AppServiceModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppServiceModule module, Context context) {
    // If the module returns null, NullPointerException is thrown here instead of passing a null
    // Geocoder to location code.
    return Preconditions.checkNotNullFromProvides(module.provideGeocoder(context));
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }
}
