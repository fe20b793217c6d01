/*
 * Supplies ForgotPasswordViewModel instances from seven dependencies: an ApiService, a
 * PreferenceService, a SessionManager, a DataHelper, a PasscodeValidator, an EmailValidator and a
 * DispatcherProvider. The providers are stored at construction and are only resolved in get(),
 * which passes the results to the static provideForgotPasswordViewModel. That method delegates to
 * CoreUIViewModelModule.INSTANCE and throws NullPointerException when the module returns null.
 * Nothing is cached, so each get() call reaches the module once.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.PasscodeValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Fourth of seven providers; its position must stay the same in the constructor, create, the
   * static method and get().
   */
  private final Provider<DataHelper> helpersProvider;

  private final Provider<PasscodeValidator> passcodeValidatorProvider;

  /**
   * PasscodeValidator and EmailValidator are distinct types, so a swap of their providers is
   * caught at compile time rather than at runtime.
   */
  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DataHelper> helpersProvider, Provider<PasscodeValidator> passcodeValidatorProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.helpersProvider = helpersProvider;
    this.passcodeValidatorProvider = passcodeValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DataHelper> helpersProvider, Provider<PasscodeValidator> passcodeValidatorProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory(apiServiceProvider, preferencesProvider, sessionManagerProvider, helpersProvider, passcodeValidatorProvider, emailValidatorProvider, dispatchersProvider);
  }

  /**
   * Callable with ready-made dependencies, bypassing the providers; only the module's result is
   * checked for null.
   */
  public static ForgotPasswordViewModel provideForgotPasswordViewModel(ApiService apiService, PreferenceService preferences, SessionManager sessionManager, DataHelper helpers, PasscodeValidator passcodeValidator, EmailValidator emailValidator, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideForgotPasswordViewModel(apiService, preferences, sessionManager, helpers, passcodeValidator, emailValidator, dispatchers));
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Seven provider calls run left to right before the module is reached, and an exception from
    // any one of them stops the view model from being built.
    return provideForgotPasswordViewModel(apiServiceProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), helpersProvider.get(), passcodeValidatorProvider.get(), emailValidatorProvider.get(), dispatchersProvider.get());
  }
}
