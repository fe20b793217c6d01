/*
 * Creates RewardsTilesViewModel for Dagger from seven providers. These are ApiService,
 * LocationService, ContentfulClient, DispatcherProvider, FeatureFlagService, PreferenceService and
 * PicassoWrapper. The constructor and create keep the providers without resolving them. get()
 * resolves all seven in that fixed order and hands the values to the static
 * provideRewardTilesViewModel. That method delegates to CoreUIViewModelModule.INSTANCE and refuses
 * a null result. Because the static method takes plain objects, it can build the view model
 * outside the provider graph as well.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.PicassoWrapper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideRewardTilesViewModelFactory implements Factory<RewardsTilesViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<PicassoWrapper> picassoWrapperProvider;

  /**
   * Parameter order here, in create and in the static method is the same seven-type sequence.
   * Keeping them aligned keeps every provider tied to the matching field.
   */
  public CoreUIViewModelModule_ProvideRewardTilesViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<LocationService> locationServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<PicassoWrapper> picassoWrapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.picassoWrapperProvider = picassoWrapperProvider;
  }

  public static CoreUIViewModelModule_ProvideRewardTilesViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<LocationService> locationServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<PicassoWrapper> picassoWrapperProvider) {
    return new CoreUIViewModelModule_ProvideRewardTilesViewModelFactory(apiServiceProvider, locationServiceProvider, contentfulClientProvider, dispatchersProvider, featureFlagServiceProvider, preferencesProvider, picassoWrapperProvider);
  }

  public static RewardsTilesViewModel provideRewardTilesViewModel(ApiService apiService, LocationService locationService, ContentfulClient contentfulClient, DispatcherProvider dispatchers, FeatureFlagService featureFlagService, PreferenceService preferences, PicassoWrapper picassoWrapper) {
    // Any null from the module is rejected with a NullPointerException, so the caller always
    // receives a real view model or an exception.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideRewardTilesViewModel(apiService, locationService, contentfulClient, dispatchers, featureFlagService, preferences, picassoWrapper));
  }

  @Override
  public RewardsTilesViewModel get() {
    // All seven providers are queried on every call before the module runs. For example, a failure
    // in picassoWrapperProvider, the last of them, surfaces only after the first six have already
    // been resolved.
    return provideRewardTilesViewModel(apiServiceProvider.get(), locationServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get(), preferencesProvider.get(), picassoWrapperProvider.get());
  }
}
