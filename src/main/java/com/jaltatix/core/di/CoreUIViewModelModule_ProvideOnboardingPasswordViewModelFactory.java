/*
 * Supplies OnboardingPasswordViewModel to the Dagger graph from four Providers (API, password
 * validator, dispatchers, preferences), which stay unresolved until get(). get() resolves them and
 * passes them through the static helper to
 * CoreUIViewModelModule.provideOnboardingPasswordViewModel. The helper rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Field order follows the module method's parameters: API, validator, dispatchers, then
 * preferences, unlike sibling factories that list preferences earlier.
 */
public final class CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory implements Factory<OnboardingPasswordViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Stores each Provider without touching it, so a null argument is not detected until get().
   */
  public CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferenceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  /**
   * Static creator that returns a factory equivalent to one built with the constructor.
   */
  public static CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PasswordValidator> passwordValidatorProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferenceServiceProvider) {
    return new CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory(apiServiceProvider, passwordValidatorProvider, dispatchersProvider, preferenceServiceProvider);
  }

  /**
   * Direct route for values that are already resolved. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static OnboardingPasswordViewModel provideOnboardingPasswordViewModel(ApiService apiService, PasswordValidator passwordValidator, DispatcherProvider dispatchers, PreferenceService preferenceService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOnboardingPasswordViewModel(apiService, passwordValidator, dispatchers, preferenceService));
  }

  @Override
  public OnboardingPasswordViewModel get() {
    // Providers are asked left to right, so the preference provider is the last one resolved
    // before the module runs.
    return provideOnboardingPasswordViewModel(apiServiceProvider.get(), passwordValidatorProvider.get(), dispatchersProvider.get(), preferenceServiceProvider.get());
  }
}
