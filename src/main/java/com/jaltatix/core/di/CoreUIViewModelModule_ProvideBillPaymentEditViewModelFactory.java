/*
 * Supplies BillPaymentEditViewModel objects. Two stored providers, for an ApiService and a
 * DispatcherProvider, are resolved in get() and forwarded to
 * CoreUIViewModelModule.INSTANCE.provideBillPaymentEditViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory implements Factory<BillPaymentEditViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers; resolving them is deferred until get().
   */
  public CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static BillPaymentEditViewModel provideBillPaymentEditViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module returns null, so injection sites never see a
    // null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPaymentEditViewModel(apiService, dispatchers));
  }

  @Override
  public BillPaymentEditViewModel get() {
    // Every call resolves both providers again and repeats the module call.
    return provideBillPaymentEditViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
