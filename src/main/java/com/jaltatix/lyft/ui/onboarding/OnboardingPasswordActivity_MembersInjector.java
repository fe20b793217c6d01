/*
 * Injects an OnboardingPasswordViewModel into an OnboardingPasswordActivity. The provider given to
 * create or the constructor is held for the injector's life, and injectMembers reads one value
 * from it per call and assigns it through injectViewModel.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel;

public final class OnboardingPasswordActivity_MembersInjector implements MembersInjector<OnboardingPasswordActivity> {
  private final Provider<OnboardingPasswordViewModel> viewModelProvider;

  public OnboardingPasswordActivity_MembersInjector(
      Provider<OnboardingPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingPasswordActivity> create(
      Provider<OnboardingPasswordViewModel> viewModelProvider) {
    return new OnboardingPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardingPasswordActivity instance) {
    // Repeated calls overwrite viewModel with a fresh get result each time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardingPasswordActivity instance,
      OnboardingPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
