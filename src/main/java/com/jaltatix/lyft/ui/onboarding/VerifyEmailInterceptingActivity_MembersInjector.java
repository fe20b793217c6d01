/*
 * Stores an OnboardingVerifyEmailViewModel in a VerifyEmailInterceptingActivity's viewModel field.
 * The provider passed to create is held in a final field, and each injectMembers call pulls one
 * instance from it and writes it through injectViewModel. OnboardingConfirmEmailActivity receives
 * the same view-model type through its own injector.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel;

public final class VerifyEmailInterceptingActivity_MembersInjector implements MembersInjector<VerifyEmailInterceptingActivity> {
  private final Provider<OnboardingVerifyEmailViewModel> viewModelProvider;

  public VerifyEmailInterceptingActivity_MembersInjector(
      Provider<OnboardingVerifyEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VerifyEmailInterceptingActivity> create(
      Provider<OnboardingVerifyEmailViewModel> viewModelProvider) {
    return new VerifyEmailInterceptingActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VerifyEmailInterceptingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VerifyEmailInterceptingActivity instance,
      OnboardingVerifyEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
