/*
 * Produces AccountInfoViewModel instances from three dependencies: an ApiService, a
 * DispatcherProvider and a PreferenceService. The constructor or create() stores the three
 * providers. get() resolves each provider and hands the values to provideAccountInfoViewModel,
 * which forwards them to CoreUIViewModelModule.INSTANCE and rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAccountInfoViewModelFactory implements Factory<AccountInfoViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideAccountInfoViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoreUIViewModelModule_ProvideAccountInfoViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideAccountInfoViewModelFactory(apiServiceProvider, dispatchersProvider, preferencesProvider);
  }

  public static AccountInfoViewModel provideAccountInfoViewModel(ApiService apiService, DispatcherProvider dispatchers, PreferenceService preferences) {
    // A null from the module method becomes a NullPointerException here, so a null view model
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAccountInfoViewModel(apiService, dispatchers, preferences));
  }

  @Override
  public AccountInfoViewModel get() {
    // Providers are resolved left to right, in the module's parameter order, once per get() call;
    // nothing is cached, so each call repeats the module call.
    return provideAccountInfoViewModel(apiServiceProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }
}
