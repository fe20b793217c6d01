/*
 * Supplies an OnboardingConfirmEmailActivity with its OnboardingVerifyEmailViewModel. The provider
 * passed to create is kept, and each injectMembers call takes one value from it and stores it in
 * the activity's viewModel field through injectViewModel.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel;

public final class OnboardingConfirmEmailActivity_MembersInjector implements MembersInjector<OnboardingConfirmEmailActivity> {
  private final Provider<OnboardingVerifyEmailViewModel> viewModelProvider;

  public OnboardingConfirmEmailActivity_MembersInjector(
      Provider<OnboardingVerifyEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingConfirmEmailActivity> create(
      Provider<OnboardingVerifyEmailViewModel> viewModelProvider) {
    return new OnboardingConfirmEmailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardingConfirmEmailActivity instance) {
    // The provider is called before the field write, so with a null activity get still runs and
    // the write then throws NullPointerException.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardingConfirmEmailActivity instance,
      OnboardingVerifyEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
