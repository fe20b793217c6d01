/*
 * Supplies BillPayeeSelectViewModel instances built from an ApiService and a DispatcherProvider.
 * The constructor and create() store the two providers, and get() resolves them and delegates to
 * CoreUIViewModelModule.INSTANCE.provideBillPayeeSelectViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory implements Factory<BillPayeeSelectViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static BillPayeeSelectViewModel provideBillPayeeSelectViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides guarantees a non-null result by throwing a NullPointerException if
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPayeeSelectViewModel(apiService, dispatchers));
  }

  @Override
  public BillPayeeSelectViewModel get() {
    // Nothing is cached here: each get() asks both providers again and reruns the module method.
    return provideBillPayeeSelectViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
