/*
 * Provides TransactionsListViewModel to Dagger from an ApiService, a ContentfulClient, a
 * PreferenceService and a DispatcherProvider. Each is pulled from its Provider when get() runs and
 * handed to the module's provideTransactionsListViewModel. It takes the same inputs as the
 * TransactionsViewModel factory minus the FeatureFlagService, and produces a distinct type.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideTransactionsListViewModelFactory implements Factory<TransactionsListViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores references, so dependencies stay unresolved until a view model is asked for.
   */
  public CoreUIViewModelModule_ProvideTransactionsListViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideTransactionsListViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideTransactionsListViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider);
  }

  public static TransactionsListViewModel provideTransactionsListViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, DispatcherProvider dispatchers) {
    // Returns the module's view model unchanged unless it is null, in which case
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTransactionsListViewModel(apiService, contentfulClient, preferences, dispatchers));
  }

  @Override
  public TransactionsListViewModel get() {
    // Four Provider calls happen in declaration order, then one module call; a throw from any
    // Provider aborts the rest.
    return provideTransactionsListViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
