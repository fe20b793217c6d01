/*
 * Supplies an OCTCardOTPVerificationActivity with its viewModel, an OCTCardOTPValidationViewModel
 * obtained from a javax.inject Provider, following Dagger's MembersInjector contract. The provider
 * is queried only inside injectMembers, which writes the field through the static injectViewModel.
 */
package com.jaltatix.lyft.ui.sendmoney.oct;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel;

public final class OCTCardOTPVerificationActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public OCTCardOTPVerificationActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new OCTCardOTPVerificationActivity_MembersInjector(viewModelProvider);
  }

  /**
   * Writes the field directly, so viewModel must be accessible from this package, and the field
   * can be set here without any provider.
   */
  public static void injectViewModel(OCTCardOTPVerificationActivity instance,
      OCTCardOTPValidationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((OCTCardOTPVerificationActivity) instance);
  }

  public void injectMembers(OCTCardOTPVerificationActivity instance) {
    injectViewModel(instance, (OCTCardOTPValidationViewModel) viewModelProvider.get());
  }
}
