/*
 * Yields an AutoPayoutViewModel built by CoreUIViewModelModule from an ApiService, a
 * DispatcherProvider and a PreferenceService. The three Providers are stored at construction.
 * get() resolves them in that order and hands them to the static provideAutoPayoutViewModel, which
 * delegates to the module singleton and rejects a null return.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.autopayout.AutoPayoutViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAutoPayoutViewModelFactory implements Factory<AutoPayoutViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideAutoPayoutViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AutoPayoutViewModel get() {
    // There is no caching, so two get() calls produce two calls to the module, and whether they
    // return the same object depends only on the module.
    return provideAutoPayoutViewModel(apiServiceProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }

  public static CoreUIViewModelModule_ProvideAutoPayoutViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideAutoPayoutViewModelFactory(apiServiceProvider, dispatchersProvider, preferencesProvider);
  }

  /**
   * This can be used directly when the three dependencies are already resolved. Its result is the
   * module's result, and a null there triggers a NullPointerException.
   */
  public static AutoPayoutViewModel provideAutoPayoutViewModel(ApiService apiService,
      DispatcherProvider dispatchers, PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAutoPayoutViewModel(apiService, dispatchers, preferences));
  }
}
