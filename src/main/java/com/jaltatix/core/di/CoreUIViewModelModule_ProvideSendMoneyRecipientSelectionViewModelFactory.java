/*
 * Creates SendMoneyRecipientSelectionViewModel for Dagger from two providers, ApiService and
 * DispatcherProvider. The providers are saved at construction. get() resolves both and passes them
 * to the static provideSendMoneyRecipientSelectionViewModel. That method delegates to
 * CoreUIViewModelModule.INSTANCE and throws on a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory implements Factory<SendMoneyRecipientSelectionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only assigns the two providers; neither is called yet.
   */
  public CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  public static SendMoneyRecipientSelectionViewModel provideSendMoneyRecipientSelectionViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    // A null from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyRecipientSelectionViewModel(apiService, dispatchers));
  }

  @Override
  public SendMoneyRecipientSelectionViewModel get() {
    // Each call resolves ApiService first, then DispatcherProvider.
    return provideSendMoneyRecipientSelectionViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
