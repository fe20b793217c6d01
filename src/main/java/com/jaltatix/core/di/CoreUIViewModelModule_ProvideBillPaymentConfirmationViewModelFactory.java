/*
 * Provides BillPaymentConfirmationViewModel objects for injection from an ApiService and a
 * DispatcherProvider. Their construction is delegated to CoreUIViewModelModule.INSTANCE, and a
 * null result is refused.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory implements Factory<BillPaymentConfirmationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * create() is equivalent to the constructor; both only store the two providers and resolve
   * nothing yet.
   */
  public static CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static BillPaymentConfirmationViewModel provideBillPaymentConfirmationViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // This can be used without a factory instance when the caller already holds both dependencies;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPaymentConfirmationViewModel(apiService, dispatchers));
  }

  @Override
  public BillPaymentConfirmationViewModel get() {
    // The providers are resolved in module parameter order each time get() runs, and the module
    // method is called again.
    return provideBillPaymentConfirmationViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
