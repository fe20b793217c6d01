/*
 * Supplies a ForgotPasswordActivity with its ForgotPasswordViewModel: the held Provider is asked
 * once per injectMembers call, and the result goes through injectViewModel into the activity's
 * field.
 */
package com.jaltatix.lyft.ui.forgot;

import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<ForgotPasswordViewModel> viewModelProvider) {
    return new ForgotPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Calling injectMembers again asks the provider again and overwrites the field with whatever
    // it returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ForgotPasswordActivity instance, ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
