/*
 * Supplies ProfileEmailViewModel by resolving the API, email-validator, preference and dispatcher
 * Providers when get() is called. It forwards them, in that order, to
 * CoreUIViewModelModule.provideProfileEmailViewModel. The Providers are captured at construction,
 * and the static helper rejects a null view model from the module.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideProfileEmailViewModelFactory implements Factory<ProfileEmailViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the four Providers without resolving or null-checking any of them.
   */
  public CoreUIViewModelModule_ProvideProfileEmailViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<EmailValidator> emailValidatorProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static counterpart of the constructor, used to wire the graph.
   */
  public static CoreUIViewModelModule_ProvideProfileEmailViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<EmailValidator> emailValidatorProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideProfileEmailViewModelFactory(apiServiceProvider, emailValidatorProvider, preferenceServiceProvider, dispatchersProvider);
  }

  /**
   * Lets callers with values already resolved bypass the Providers. checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static ProfileEmailViewModel provideProfileEmailViewModel(ApiService apiService, EmailValidator emailValidator, PreferenceService preferenceService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideProfileEmailViewModel(apiService, emailValidator, preferenceService, dispatchers));
  }

  @Override
  public ProfileEmailViewModel get() {
    // Every call asks all four providers again, left to right, and builds through the module; this
    // factory keeps no instance between calls.
    return provideProfileEmailViewModel(apiServiceProvider.get(), emailValidatorProvider.get(), preferenceServiceProvider.get(), dispatchersProvider.get());
  }
}
