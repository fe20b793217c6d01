/*
 * Builds an UpsideViewModel for Dagger from five dependencies: the API service, preferences, the
 * Contentful client, the location service and the dispatcher provider. Each one is held as a
 * Provider and only resolved when get() runs, which then passes the values, in a fixed order, to
 * provideUpsideViewModel on the module's INSTANCE. The static provideUpsideViewModel and create
 * methods let callers skip the Provider layer or build the factory without calling the
 * constructor.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.upside.UpsideViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideUpsideViewModelFactory implements Factory<UpsideViewModel> {
  /**
   * The Providers are stored unresolved so that no dependency is built until get() is called.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<LocationService> locationProviderProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CoreUIViewModelModule_ProvideUpsideViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Same result as calling the constructor with the same Providers, offered as a static entry
   * point.
   */
  public static CoreUIViewModelModule_ProvideUpsideViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CoreUIViewModelModule_ProvideUpsideViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, locationProviderProvider, dispatcherProviderProvider);
  }

  public static UpsideViewModel provideUpsideViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, LocationService locationProvider, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the factory never hands out a null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideUpsideViewModel(apiService, preferences, contentfulClient, locationProvider, dispatcherProvider));
  }

  @Override
  public UpsideViewModel get() {
    // Every call resolves all five providers again and asks the module for a view model; this
    // factory caches nothing between calls.
    return provideUpsideViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), locationProviderProvider.get(), dispatcherProviderProvider.get());
  }
}
