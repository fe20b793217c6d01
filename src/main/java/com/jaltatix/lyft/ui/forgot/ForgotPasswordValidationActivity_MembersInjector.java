/*
 * Wires a ForgotPasswordValidationViewModel into a ForgotPasswordValidationActivity. The Provider
 * is stored at construction and only read in injectMembers, which passes the value to
 * injectViewModel for the field write, so building the injector needs no view model yet.
 */
package com.jaltatix.lyft.ui.forgot;

import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordValidationActivity_MembersInjector implements MembersInjector<ForgotPasswordValidationActivity> {
  private final Provider<ForgotPasswordValidationViewModel> viewModelProvider;

  public ForgotPasswordValidationActivity_MembersInjector(Provider<ForgotPasswordValidationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordValidationActivity> create(Provider<ForgotPasswordValidationViewModel> viewModelProvider) {
    return new ForgotPasswordValidationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordValidationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set with an existing value without a Provider.
   */
  public static void injectViewModel(ForgotPasswordValidationActivity instance, ForgotPasswordValidationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
