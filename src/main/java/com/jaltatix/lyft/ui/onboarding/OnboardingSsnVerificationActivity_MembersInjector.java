/*
 * Gives an OnboardingSsnVerificationActivity its OnboardingSsnVerificationViewModel. The injector
 * keeps one provider, and on every call injectMembers takes a value from it and passes it to the
 * static injectViewModel. That setter can also be called alone to place a specific view model
 * without any provider.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel;

public final class OnboardingSsnVerificationActivity_MembersInjector implements MembersInjector<OnboardingSsnVerificationActivity> {
  private final Provider<OnboardingSsnVerificationViewModel> viewModelProvider;

  public OnboardingSsnVerificationActivity_MembersInjector(
      Provider<OnboardingSsnVerificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingSsnVerificationActivity> create(
      Provider<OnboardingSsnVerificationViewModel> viewModelProvider) {
    return new OnboardingSsnVerificationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardingSsnVerificationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardingSsnVerificationActivity instance,
      OnboardingSsnVerificationViewModel viewModel) {
    // There is no null check here: a null viewModel is stored, and a null instance throws
    // NullPointerException.
    instance.viewModel = viewModel;
  }
}
