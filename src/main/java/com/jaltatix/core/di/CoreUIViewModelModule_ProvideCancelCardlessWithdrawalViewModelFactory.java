/*
 * Provides CancelCardlessWithdrawalViewModel instances for injection. get() resolves an ApiService
 * and a DispatcherProvider from the stored providers and delegates to
 * CoreUIViewModelModule.INSTANCE.provideCancelCardlessWithdrawalViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory implements Factory<CancelCardlessWithdrawalViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the providers only; no dependency is resolved at construction.
   */
  public CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static CancelCardlessWithdrawalViewModel provideCancelCardlessWithdrawalViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // Fails with a NullPointerException if the module method returns null, so a null view model
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCancelCardlessWithdrawalViewModel(apiService, dispatchers));
  }

  @Override
  public CancelCardlessWithdrawalViewModel get() {
    // Both providers are resolved again on every get(), and the module call is repeated.
    return provideCancelCardlessWithdrawalViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
