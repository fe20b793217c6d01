/*
 * Gives a HighYieldEnrollmentSuccessActivity its viewModel field, a HighSavingsAccountViewModel
 * obtained from a stored Provider. The provider is fixed at construction, and each injectMembers
 * call fetches a value from it and routes it through injectViewModel.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class HighYieldEnrollmentSuccessActivity_MembersInjector implements MembersInjector<HighYieldEnrollmentSuccessActivity> {
  private final Provider<HighSavingsAccountViewModel> viewModelProvider;

  public HighYieldEnrollmentSuccessActivity_MembersInjector(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldEnrollmentSuccessActivity> create(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    // Static factory equivalent to the public constructor; it returns the injector typed as the
    // MembersInjector interface.
    return new HighYieldEnrollmentSuccessActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldEnrollmentSuccessActivity instance) {
    // The provider is asked during injection rather than at construction, so it is consulted once
    // for each injected instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldEnrollmentSuccessActivity instance,
      HighSavingsAccountViewModel viewModel) {
    // Requires the field not to be private, since this class writes it from outside the target
    // class.
    instance.viewModel = viewModel;
  }
}
