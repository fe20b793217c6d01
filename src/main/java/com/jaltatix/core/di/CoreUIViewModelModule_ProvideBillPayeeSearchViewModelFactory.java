/*
 * Supplies BillPayeeSearchViewModel instances. get() resolves an ApiService and a
 * DispatcherProvider from the providers stored at construction and passes them, through the static
 * helper, to CoreUIViewModelModule.INSTANCE.provideBillPayeeSearchViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory implements Factory<BillPayeeSearchViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static BillPayeeSearchViewModel provideBillPayeeSearchViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // A null return from the module method is turned into a NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPayeeSearchViewModel(apiService, dispatchers));
  }

  @Override
  public BillPayeeSearchViewModel get() {
    // Both providers are queried on every call, so any scoping of these objects is decided by the
    // providers, not by this class.
    return provideBillPayeeSearchViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
