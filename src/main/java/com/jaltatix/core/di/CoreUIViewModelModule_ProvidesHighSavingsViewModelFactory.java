/*
 * Creates a HighSavingsAccountViewModel for Dagger from the API service, preferences, dispatcher
 * provider, Contentful client and feature flag service. The five dependencies are kept as
 * Providers and resolved only in get(), which passes them to providesHighSavingsViewModel on the
 * module's INSTANCE. Here the dispatchers come before the Contentful client, unlike in the other
 * view model factories, and the constructor, create, the static provide method and get() all keep
 * that order.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory implements Factory<HighSavingsAccountViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Stores the five Providers without calling any of them.
   */
  public CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  /**
   * Static form of the constructor, taking the Providers in the same order.
   */
  public static CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider, contentfulClientProvider, featureFlagServiceProvider);
  }

  public static HighSavingsAccountViewModel providesHighSavingsViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers, ContentfulClient contentfulClient, FeatureFlagService featureFlagService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get a null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providesHighSavingsViewModel(apiService, preferences, dispatchers, contentfulClient, featureFlagService));
  }

  @Override
  public HighSavingsAccountViewModel get() {
    // Resolves all five providers on each call and asks the module for a view model; no instance
    // is kept here.
    return providesHighSavingsViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get(), contentfulClientProvider.get(), featureFlagServiceProvider.get());
  }
}
