/*
 * Assembles RewardsMapViewModel for Dagger from six providers: ApiService, PreferenceService,
 * ContentfulClient, LocationService, DispatcherProvider and FeatureFlagService. Nothing is
 * resolved at construction. get() resolves the six providers in that order and passes them to the
 * static provideRewardsMapViewModel. That method forwards to CoreUIViewModelModule.INSTANCE and
 * rejects null. The static method lets a caller supply the six objects directly.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideRewardsMapViewModelFactory implements Factory<RewardsMapViewModel> {
  /**
   * Holds the ApiService provider and is passed as the api argument.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  /**
   * Holds the LocationService provider, despite the doubled name, and supplies the
   * locationProvider parameter.
   */
  private final Provider<LocationService> locationProviderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Only assigns the six providers, so an unavailable dependency shows up in get(), not here.
   */
  public CoreUIViewModelModule_ProvideRewardsMapViewModelFactory(Provider<ApiService> apiProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideRewardsMapViewModelFactory create(Provider<ApiService> apiProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<LocationService> locationProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideRewardsMapViewModelFactory(apiProvider, preferencesProvider, contentfulClientProvider, locationProviderProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static RewardsMapViewModel provideRewardsMapViewModel(ApiService api, PreferenceService preferences, ContentfulClient contentfulClient, LocationService locationProvider, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // A null result from the module raises a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideRewardsMapViewModel(api, preferences, contentfulClient, locationProvider, dispatchers, featureFlagService));
  }

  @Override
  public RewardsMapViewModel get() {
    // The fourth argument comes from locationProviderProvider and lands in the locationProvider
    // parameter. All six types differ, so a swapped position would not compile.
    return provideRewardsMapViewModel(apiProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), locationProviderProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
