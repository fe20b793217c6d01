/*
 * Creates SavingsTransferViewModel for Dagger from providers of ApiService, PreferenceService and
 * DispatcherProvider. The providers are stored without being called. get() resolves them in that
 * order and passes them to the static provideSavingsTransferViewModel. That method delegates to
 * CoreUIViewModelModule.INSTANCE and rejects a null result, and it can be used directly with
 * existing objects.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory implements Factory<SavingsTransferViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Assignment only; building each dependency waits until get().
   */
  public CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  public static SavingsTransferViewModel provideSavingsTransferViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides guarantees a non-null return or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSavingsTransferViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public SavingsTransferViewModel get() {
    // Every call queries all three providers anew, in the static method's parameter order.
    return provideSavingsTransferViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
