/*
 * Provides a BalanceProtectionViewModel that CoreUIViewModelModule builds from an ApiService, a
 * DispatcherProvider and a FeatureFlagService. The three Providers are kept as final fields. get()
 * resolves them and runs them through the static provideBalanceProtectionViewModel, which calls
 * the module and rejects a null return. Every get() reaches the module again.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory implements Factory<BalanceProtectionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  @Override
  public BalanceProtectionViewModel get() {
    // Unlike the enrollment factory, this one needs neither the ContentfulClient nor the
    // PreferenceService, so only three Providers are resolved.
    return provideBalanceProtectionViewModel(apiServiceProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory(apiServiceProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  /**
   * A null from the module results in a NullPointerException from checkNotNullFromProvides and not
   * in a null view model.
   */
  public static BalanceProtectionViewModel provideBalanceProtectionViewModel(ApiService apiService,
      DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBalanceProtectionViewModel(apiService, dispatchers, featureFlagService));
  }
}
