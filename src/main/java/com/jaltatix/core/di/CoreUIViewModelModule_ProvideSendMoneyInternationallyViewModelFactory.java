/*
 * Builds a SendMoneyInternationallyViewModel by passing an ApiService and a DispatcherProvider to
 * the singleton CoreUIViewModelModule.INSTANCE. The two providers are stored at construction and
 * resolved only inside get, which hands their values to the static helper. The helper can also be
 * called directly with ready values, and it rejects a null view model.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyInternationallyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyInternationallyViewModelFactory implements Factory<SendMoneyInternationallyViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideSendMoneyInternationallyViewModelFactory(
      Provider<ApiService> apiProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyInternationallyViewModelFactory create(
      Provider<ApiService> apiProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyInternationallyViewModelFactory(apiProvider, dispatchersProvider);
  }

  public static SendMoneyInternationallyViewModel provideSendMoneyInternationallyViewModel(
      ApiService api, DispatcherProvider dispatchers) {
    // The module is reached through its INSTANCE field, so this factory holds no module object. A
    // null view model throws here.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyInternationallyViewModel(api, dispatchers));
  }

  @Override
  public SendMoneyInternationallyViewModel get() {
    // Both providers are queried on every call, in order, api first and then dispatchers.
    return provideSendMoneyInternationallyViewModel(apiProvider.get(), dispatchersProvider.get());
  }
}
