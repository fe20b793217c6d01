/*
 * Builds SendMoneyToYourselfViewModel for Dagger's graph. The constructor keeps three Providers,
 * and each get() pulls an ApiService, a PreferenceService and a DispatcherProvider from them, in
 * that order, then forwards them to CoreUIViewModelModule. All module access in this class goes
 * through the static provideSendMoneyToYourselfViewModel, so a caller that skips the Provider
 * wrapping gets the same null check as get().
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory implements Factory<SendMoneyToYourselfViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the Providers and creates no dependency here, so a null Provider surfaces only
   * later, as a NullPointerException inside get().
   */
  public CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module hands back null, so this
   * method can only return a non-null view model.
   */
  public static SendMoneyToYourselfViewModel provideSendMoneyToYourselfViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyToYourselfViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public SendMoneyToYourselfViewModel get() {
    return provideSendMoneyToYourselfViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
