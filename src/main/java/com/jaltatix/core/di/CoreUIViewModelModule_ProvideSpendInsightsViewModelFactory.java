/*
 * Supplies SpendInsightsViewModel to Dagger. At get() time it collects a PreferenceService, an
 * ApiService, a DispatcherProvider and a FeatureFlagService from its Providers and delegates to
 * the module's provideSpendInsightsViewModel. The preference Provider comes first in every
 * signature here, unlike the api-first order of the SendMoney and Settings factories, so create
 * must be called with this order.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory implements Factory<SpendInsightsViewModel> {
  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory(Provider<PreferenceService> preferencesProvider, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  /**
   * Returns a new factory on every call. The Providers are not validated, so a null one only fails
   * later, in get().
   */
  public static CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory create(Provider<PreferenceService> preferencesProvider, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory(preferencesProvider, apiServiceProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static SpendInsightsViewModel provideSpendInsightsViewModel(PreferenceService preferences, ApiService apiService, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // Rejects a null module result with a NullPointerException from checkNotNullFromProvides
    // instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSpendInsightsViewModel(preferences, apiService, dispatchers, featureFlagService));
  }

  @Override
  public SpendInsightsViewModel get() {
    return provideSpendInsightsViewModel(preferencesProvider.get(), apiServiceProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
