/*
 * Creates a BankRecipientViewModel from an ApiService, a DispatcherProvider and a DataHelper by
 * delegating to CoreUIViewModelModule. The Providers are recorded at construction. Each get()
 * resolves them and passes them to the static provideBankRecipientViewModel, which makes the
 * module call and fails on a null result. Nothing is cached.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.sendmoney.BankRecipientViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBankRecipientViewModelFactory implements Factory<BankRecipientViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DataHelper> helpersProvider;

  public CoreUIViewModelModule_ProvideBankRecipientViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<DataHelper> helpersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.helpersProvider = helpersProvider;
  }

  @Override
  public BankRecipientViewModel get() {
    // The DataHelper is resolved fresh from its Provider on each call. Whether it is shared with
    // other view models, such as AddContactMethodsViewModel, depends on how that Provider is
    // bound.
    return provideBankRecipientViewModel(apiServiceProvider.get(), dispatchersProvider.get(), helpersProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBankRecipientViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<DataHelper> helpersProvider) {
    return new CoreUIViewModelModule_ProvideBankRecipientViewModelFactory(apiServiceProvider, dispatchersProvider, helpersProvider);
  }

  /**
   * Returns the module's instance after checkNotNullFromProvides has confirmed it is not null. A
   * null return raises a NullPointerException.
   */
  public static BankRecipientViewModel provideBankRecipientViewModel(ApiService apiService,
      DispatcherProvider dispatchers, DataHelper helpers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBankRecipientViewModel(apiService, dispatchers, helpers));
  }
}
