/*
 * Supplies a LoginVerificationMethodSelectionViewModel from an ApiService, an EmailValidator and a
 * DispatcherProvider. The factory keeps one Provider for each and resolves them only when get()
 * runs. It then passes the values through the static provide method to
 * CoreUIViewModelModule.INSTANCE, which must not return null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory implements Factory<LoginVerificationMethodSelectionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // Static equivalent of the constructor, so wiring code can obtain the factory without calling
    // new.
    return new CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory(apiServiceProvider, emailValidatorProvider, dispatchersProvider);
  }

  public static LoginVerificationMethodSelectionViewModel provideLoginVerificationMethodSelectionViewModel(ApiService apiService, EmailValidator emailValidator, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideLoginVerificationMethodSelectionViewModel(apiService, emailValidator, dispatchers));
  }

  @Override
  public LoginVerificationMethodSelectionViewModel get() {
    // No instance is kept between calls, so each get() queries apiService, emailValidator and
    // dispatchers in that order and calls the module method again.
    return provideLoginVerificationMethodSelectionViewModel(apiServiceProvider.get(), emailValidatorProvider.get(), dispatchersProvider.get());
  }
}
