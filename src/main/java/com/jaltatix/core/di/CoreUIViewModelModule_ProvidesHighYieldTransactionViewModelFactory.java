/*
 * Supplies a HighYieldTransactionViewModel to Dagger from the API service, Contentful client,
 * dispatcher provider and preferences. The constructor stores the four Providers unresolved. get()
 * reads each one and passes the values to providesHighYieldTransactionViewModel on the module's
 * INSTANCE, which builds the view model. Preferences come last in this factory's parameters, and
 * the constructor, create, the static provide method and get() all keep that order.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory implements Factory<HighYieldTransactionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static form of the constructor, taking the same four Providers.
   */
  public static CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider, preferencesProvider);
  }

  public static HighYieldTransactionViewModel providesHighYieldTransactionViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers, PreferenceService preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providesHighYieldTransactionViewModel(apiService, contentfulClient, dispatchers, preferences));
  }

  @Override
  public HighYieldTransactionViewModel get() {
    // Each call resolves the four providers again and builds through the module; this factory
    // keeps nothing between calls.
    return providesHighYieldTransactionViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }
}
