/*
 * Builds MoveMoneyViewModel for the Dagger graph from API, preference, content-client, dispatcher
 * and feature-flag values, passed in that order to
 * CoreUIViewModelModule.provideMoveMoneyViewModel. Building the factory only records the
 * Providers, and nothing is resolved until get() is called. get() resolves all five and delegates
 * to the static provideMoveMoneyViewModel, which fails fast if the module returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory implements Factory<MoveMoneyViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Keeps the Providers unchanged and unchecked, so a null one only fails when get() dereferences
   * it.
   */
  public CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  /**
   * Static entry point the component uses instead of new. It adds nothing beyond the constructor.
   */
  public static CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  /**
   * Usable without Providers when the values are already resolved.
   * Preconditions.checkNotNullFromProvides throws NullPointerException on a null result from the
   * module.
   */
  public static MoveMoneyViewModel provideMoveMoneyViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideMoveMoneyViewModel(apiService, preferences, contentfulClient, dispatchers, featureFlagService));
  }

  @Override
  public MoveMoneyViewModel get() {
    // Every call resolves all five providers, left to right, before the module method runs. A
    // provider that throws stops creation before the module is reached.
    return provideMoveMoneyViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
