/*
 * Supplies SendMoneyRecipientAddViewModel to Dagger from providers of ApiService,
 * ACHRecipientValidator and DispatcherProvider. Construction only saves the providers. get()
 * resolves the three and passes them to the static provideSendMoneyRecipientAddViewModel, which
 * calls CoreUIViewModelModule.INSTANCE and rejects null. The static method can be used on its own
 * with existing instances.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.utils.ACHRecipientValidator;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory implements Factory<SendMoneyRecipientAddViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ACHRecipientValidator> achRecipientValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the providers, including the ACHRecipientValidator one, without resolving any of them.
   */
  public CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ACHRecipientValidator> achRecipientValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.achRecipientValidatorProvider = achRecipientValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ACHRecipientValidator> achRecipientValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory(apiServiceProvider, achRecipientValidatorProvider, dispatchersProvider);
  }

  public static SendMoneyRecipientAddViewModel provideSendMoneyRecipientAddViewModel(ApiService apiService, ACHRecipientValidator achRecipientValidator, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides fails with a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyRecipientAddViewModel(apiService, achRecipientValidator, dispatchers));
  }

  @Override
  public SendMoneyRecipientAddViewModel get() {
    // Reads the validator between ApiService and DispatcherProvider, matching the static method's
    // parameter order, on every request.
    return provideSendMoneyRecipientAddViewModel(apiServiceProvider.get(), achRecipientValidatorProvider.get(), dispatchersProvider.get());
  }
}
