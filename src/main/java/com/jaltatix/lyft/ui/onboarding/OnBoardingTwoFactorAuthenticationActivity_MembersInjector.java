/*
 * Sets the viewModel field of an OnBoardingTwoFactorAuthenticationActivity from one provider. On
 * each call, injectMembers asks the stored provider for a value and hands it to the static
 * injectViewModel. Every injection of the same activity therefore overwrites the field with
 * whatever the provider returns at that moment.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel;

public final class OnBoardingTwoFactorAuthenticationActivity_MembersInjector implements MembersInjector<OnBoardingTwoFactorAuthenticationActivity> {
  private final Provider<OnBoardingTwoFactorAuthenticationViewModel> viewModelProvider;

  public OnBoardingTwoFactorAuthenticationActivity_MembersInjector(
      Provider<OnBoardingTwoFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnBoardingTwoFactorAuthenticationActivity> create(
      Provider<OnBoardingTwoFactorAuthenticationViewModel> viewModelProvider) {
    return new OnBoardingTwoFactorAuthenticationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnBoardingTwoFactorAuthenticationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnBoardingTwoFactorAuthenticationActivity instance,
      OnBoardingTwoFactorAuthenticationViewModel viewModel) {
    // This is a direct field write, so the field cannot be private, since this separate class
    // assigns it.
    instance.viewModel = viewModel;
  }
}
