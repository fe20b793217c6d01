package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory implements Factory<HighYieldTransferFundsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory(apiServiceProvider, featureFlagServiceProvider, dispatchersProvider, contentfulClientProvider, preferencesProvider);
  }

  public static HighYieldTransferFundsViewModel providesHighYieldTransferFundsViewModel(ApiService apiService, FeatureFlagService featureFlagService, DispatcherProvider dispatchers, ContentfulClient contentfulClient, PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providesHighYieldTransferFundsViewModel(apiService, featureFlagService, dispatchers, contentfulClient, preferences));
  }

  @Override
  public HighYieldTransferFundsViewModel get() {
    return providesHighYieldTransferFundsViewModel(apiServiceProvider.get(), featureFlagServiceProvider.get(), dispatchersProvider.get(), contentfulClientProvider.get(), preferencesProvider.get());
  }
}
