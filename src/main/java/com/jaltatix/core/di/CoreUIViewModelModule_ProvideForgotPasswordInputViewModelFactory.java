/*
 * Supplies ForgotPasswordInputViewModel instances from an ApiService, a PreferenceService, a
 * PasswordValidator and a DispatcherProvider. The constructor and create only store the four
 * providers. get() resolves them and hands them to the static provideForgotPasswordInputViewModel,
 * which delegates to CoreUIViewModelModule.INSTANCE and raises NullPointerException when the
 * module returns null. Each get() makes a new module call, since nothing is cached here.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory implements Factory<ForgotPasswordInputViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Held as a provider so the validator is obtained on demand inside get(), not when the factory
   * is built.
   */
  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory(apiServiceProvider, preferenceServiceProvider, passwordValidatorProvider, dispatchersProvider);
  }

  /**
   * The parameter order is apiService, preferenceService, passwordValidator, dispatchers, and the
   * module method receives them in exactly that order.
   */
  public static ForgotPasswordInputViewModel provideForgotPasswordInputViewModel(ApiService apiService, PreferenceService preferenceService, PasswordValidator passwordValidator, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideForgotPasswordInputViewModel(apiService, preferenceService, passwordValidator, dispatchers));
  }

  @Override
  public ForgotPasswordInputViewModel get() {
    // If any provider throws, the module is never called and no view model is built.
    return provideForgotPasswordInputViewModel(apiServiceProvider.get(), preferenceServiceProvider.get(), passwordValidatorProvider.get(), dispatchersProvider.get());
  }
}
