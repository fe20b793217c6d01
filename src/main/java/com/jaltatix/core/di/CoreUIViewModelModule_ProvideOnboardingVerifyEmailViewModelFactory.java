/*
 * Supplies OnboardingVerifyEmailViewModel by resolving an API Provider and a dispatcher Provider
 * in get(). It hands both to CoreUIViewModelModule.provideOnboardingVerifyEmailViewModel through a
 * static helper that refuses a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory implements Factory<OnboardingVerifyEmailViewModel> {
  private final Provider<ApiService> apiProvider;

  /**
   * The doubled name marks a Provider whose value is itself a DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores both Providers without resolving them.
   */
  public CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory(Provider<ApiService> apiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Same effect as the constructor.
   */
  public static CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory create(Provider<ApiService> apiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory(apiProvider, dispatcherProviderProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static OnboardingVerifyEmailViewModel provideOnboardingVerifyEmailViewModel(ApiService api, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOnboardingVerifyEmailViewModel(api, dispatcherProvider));
  }

  @Override
  public OnboardingVerifyEmailViewModel get() {
    // API first, then dispatchers, matching the order of the module method's parameters.
    return provideOnboardingVerifyEmailViewModel(apiProvider.get(), dispatcherProviderProvider.get());
  }
}
