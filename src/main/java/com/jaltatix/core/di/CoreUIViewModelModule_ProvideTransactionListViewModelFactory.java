/*
 * Builds a TransactionsViewModel for Dagger, through a module method named
 * provideTransactionListViewModel. Its inputs are an ApiService, a ContentfulClient, a
 * PreferenceService, a DispatcherProvider and a FeatureFlagService. The Providers are stored at
 * construction, and each is queried once per get() before the values go to the module. Its output
 * type differs from that of the factory producing TransactionsListViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Typed as Factory<TransactionsViewModel>, so it binds that type, not TransactionsListViewModel.
 */
public final class CoreUIViewModelModule_ProvideTransactionListViewModelFactory implements Factory<TransactionsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * No Provider is called here, so constructing the factory does not create any dependency.
   */
  public CoreUIViewModelModule_ProvideTransactionListViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideTransactionListViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideTransactionListViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static TransactionsViewModel provideTransactionListViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTransactionListViewModel(apiService, contentfulClient, preferences, dispatchers, featureFlagService));
  }

  @Override
  public TransactionsViewModel get() {
    // Provider order is apiService, contentfulClient, preferences, dispatchers,
    // featureFlagService, matching the constructor and the module method.
    return provideTransactionListViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
