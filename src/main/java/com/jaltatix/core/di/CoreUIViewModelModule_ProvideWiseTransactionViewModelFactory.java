/*
 * Builds a WiseTransactionViewModel from an ApiService and a DispatcherProvider through the
 * singleton CoreUIViewModelModule.INSTANCE. The providers are stored at construction and read only
 * when get runs, and their values then go to the static helper. That helper forwards to the module
 * and fails on a null view model.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.sendmoney.WiseTransactionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideWiseTransactionViewModelFactory implements Factory<WiseTransactionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideWiseTransactionViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideWiseTransactionViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideWiseTransactionViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static WiseTransactionViewModel provideWiseTransactionViewModel(ApiService apiService,
      DispatcherProvider dispatchers) {
    // No module instance is stored, because the module is reached through INSTANCE. A null result
    // throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideWiseTransactionViewModel(apiService, dispatchers));
  }

  @Override
  public WiseTransactionViewModel get() {
    // Each call resolves both providers again and asks the module for a new view model, so no
    // instance is kept by this factory.
    return provideWiseTransactionViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
