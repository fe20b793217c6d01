/*
 * Delivers SendMoneyAddOCTCardViewModel to Dagger from providers of ApiService, PreferenceService
 * and DispatcherProvider. The providers stay unresolved until get(), which reads each one and
 * forwards the values to the static provideSendMoneyAddOCTCardViewModel. That method delegates to
 * CoreUIViewModelModule.INSTANCE and refuses a null result, so it can also be called directly with
 * ready objects.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory implements Factory<SendMoneyAddOCTCardViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only keeps the providers, so creating this factory costs no dependency construction.
   */
  public CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory(apiServiceProvider, preferenceServiceProvider, dispatchersProvider);
  }

  public static SendMoneyAddOCTCardViewModel provideSendMoneyAddOCTCardViewModel(ApiService apiService, PreferenceService preferenceService, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyAddOCTCardViewModel(apiService, preferenceService, dispatchers));
  }

  @Override
  public SendMoneyAddOCTCardViewModel get() {
    // The PreferenceService here comes from preferenceServiceProvider, the second argument. Each
    // call re-reads all three providers.
    return provideSendMoneyAddOCTCardViewModel(apiServiceProvider.get(), preferenceServiceProvider.get(), dispatchersProvider.get());
  }
}
