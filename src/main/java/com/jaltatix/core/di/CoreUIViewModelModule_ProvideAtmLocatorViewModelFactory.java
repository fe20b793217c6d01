/*
 * Produces an AtmLocatorViewModel from five dependencies, including LocationService and
 * FeatureFlagService, by handing them to CoreUIViewModelModule. The constructor and create() only
 * record the Providers. get() resolves them and passes them through the static
 * provideAtmLocatorViewModel, which calls the module and refuses a null result. Repeated get()
 * calls reach the module each time, because this class keeps no view model.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.atm.AtmLocatorViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAtmLocatorViewModelFactory implements Factory<AtmLocatorViewModel> {
  /**
   * These five fields are final and set only by the constructor, so the set of sources cannot
   * change after the factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<LocationService> locationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideAtmLocatorViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider,
      Provider<LocationService> locationProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationProvider = locationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  @Override
  public AtmLocatorViewModel get() {
    // The argument order here is apiService, preferences, location, dispatchers and
    // featureFlagService, matching the static method's parameters. Each parameter has a different
    // type, so reordering them would not compile.
    return provideAtmLocatorViewModel(apiServiceProvider.get(), preferencesProvider.get(), locationProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }

  /**
   * Only wraps the constructor; no Provider is checked or resolved at this point.
   */
  public static CoreUIViewModelModule_ProvideAtmLocatorViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider,
      Provider<LocationService> locationProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideAtmLocatorViewModelFactory(apiServiceProvider, preferencesProvider, locationProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  /**
   * The null check turns a null from the module into an immediate NullPointerException instead of
   * handing a null view model to the caller.
   */
  public static AtmLocatorViewModel provideAtmLocatorViewModel(ApiService apiService,
      PreferenceService preferences, LocationService location, DispatcherProvider dispatchers,
      FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAtmLocatorViewModel(apiService, preferences, location, dispatchers, featureFlagService));
  }
}
