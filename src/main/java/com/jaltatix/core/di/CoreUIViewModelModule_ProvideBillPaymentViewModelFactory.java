/*
 * Supplies BillPaymentViewModel objects from an ApiService, a PreferenceService and a
 * DispatcherProvider. The constructor and create() store one provider per dependency, and get()
 * resolves them. provideBillPaymentViewModel then hands the values to
 * CoreUIViewModelModule.INSTANCE and checks that the result is non-null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPaymentViewModelFactory implements Factory<BillPaymentViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPaymentViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPaymentViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPaymentViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  public static BillPaymentViewModel provideBillPaymentViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPaymentViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public BillPaymentViewModel get() {
    // Providers are resolved left to right, in the module's parameter order, on every call. No
    // view model is cached here, so scoping depends on how the providers and the module behave.
    return provideBillPaymentViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
