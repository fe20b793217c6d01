package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory implements Factory<LyftAtmLocatorViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<LocationService> locationProviderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory(apiServiceProvider, preferencesProvider, locationProviderProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static LyftAtmLocatorViewModel providesLyftAtmLocatorViewModel(ApiService apiService, PreferenceService preferences, LocationService locationProvider, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providesLyftAtmLocatorViewModel(apiService, preferences, locationProvider, dispatchers, featureFlagService));
  }

  @Override
  public LyftAtmLocatorViewModel get() {
    return providesLyftAtmLocatorViewModel(apiServiceProvider.get(), preferencesProvider.get(), locationProviderProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
