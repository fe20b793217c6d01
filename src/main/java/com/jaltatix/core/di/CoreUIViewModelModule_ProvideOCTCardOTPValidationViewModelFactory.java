/*
 * Produces OCTCardOTPValidationViewModel by resolving the API, preference and dispatcher Providers
 * and passing the values to CoreUIViewModelModule.provideOCTCardOTPValidationViewModel. The
 * factory holds the Providers from construction and resolves them only inside get(). get() goes
 * through the static helper, so a null from the module is rejected.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory implements Factory<OCTCardOTPValidationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the three Providers without resolving or checking them.
   */
  public CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the three values skip the Providers. A null module result
   * raises NullPointerException here instead of reaching the injection site.
   */
  public static OCTCardOTPValidationViewModel provideOCTCardOTPValidationViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOCTCardOTPValidationViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public OCTCardOTPValidationViewModel get() {
    // Each call asks every provider again, so reuse of instances across calls is decided by the
    // providers' own bindings, not by this factory.
    return provideOCTCardOTPValidationViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
