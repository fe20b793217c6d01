/*
 * Creates OnboardingSsnVerificationViewModel by resolving the API, preference and dispatcher
 * Providers when get() is called. It passes the values to
 * CoreUIViewModelModule.provideOnboardingSsnVerificationViewModel through a static helper that
 * rejects null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory implements Factory<OnboardingSsnVerificationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Captures the three Providers without fetching any value, so building the factory builds none
   * of its dependencies.
   */
  public CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Equivalent to the constructor; the component calls it when assembling the graph.
   */
  public static CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  /**
   * Can be used with values obtained elsewhere. checkNotNullFromProvides raises
   * NullPointerException if the module method returns null, so this binding never yields null.
   */
  public static OnboardingSsnVerificationViewModel provideOnboardingSsnVerificationViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOnboardingSsnVerificationViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public OnboardingSsnVerificationViewModel get() {
    // Each call asks the three providers again and then builds through the module; this factory
    // keeps no result between calls.
    return provideOnboardingSsnVerificationViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
