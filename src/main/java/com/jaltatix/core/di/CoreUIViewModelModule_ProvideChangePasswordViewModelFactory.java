/*
 * Wires a ChangePasswordViewModel into Dagger's graph from an API service, preference storage, a
 * password validator, a passcode validator and coroutine dispatchers. The five providers are held
 * unresolved until get(), which fetches each one and hands them to the static
 * provideChangePasswordViewModel. That call reaches CoreUIViewModelModule.INSTANCE and fails with
 * NullPointerException if the module returns null. Each get() goes back to the module, since this
 * class caches nothing.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PasscodeValidator;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * PasswordValidator and PasscodeValidator are separate types, so the compiler catches a swap
   * between these two providers in the constructor or in create.
   */
  private final Provider<PasscodeValidator> passcodeValidatorProvider;

  public CoreUIViewModelModule_ProvideChangePasswordViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PasscodeValidator> passcodeValidatorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.passcodeValidatorProvider = passcodeValidatorProvider;
  }

  public static CoreUIViewModelModule_ProvideChangePasswordViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PasscodeValidator> passcodeValidatorProvider) {
    return new CoreUIViewModelModule_ProvideChangePasswordViewModelFactory(apiServiceProvider, preferenceServiceProvider, passwordValidatorProvider, dispatchersProvider, passcodeValidatorProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without
   * constructing the factory; the passcode validator comes last, after the dispatchers.
   */
  public static ChangePasswordViewModel provideChangePasswordViewModel(ApiService apiService, PreferenceService preferenceService, PasswordValidator passwordValidator, DispatcherProvider dispatchers, PasscodeValidator passcodeValidator) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideChangePasswordViewModel(apiService, preferenceService, passwordValidator, dispatchers, passcodeValidator));
  }

  @Override
  public ChangePasswordViewModel get() {
    // Arguments follow provideChangePasswordViewModel's parameter order, with dispatchers fourth
    // and passcodeValidator fifth.
    return provideChangePasswordViewModel(apiServiceProvider.get(), preferenceServiceProvider.get(), passwordValidatorProvider.get(), dispatchersProvider.get(), passcodeValidatorProvider.get());
  }
}
