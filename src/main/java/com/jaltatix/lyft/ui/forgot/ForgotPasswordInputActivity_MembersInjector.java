/*
 * Injects a ForgotPasswordInputViewModel into a ForgotPasswordInputActivity. create wraps the
 * Provider in a new injector; injectMembers reads the provider and delegates the assignment to the
 * static injectViewModel.
 */
package com.jaltatix.lyft.ui.forgot;

import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordInputActivity_MembersInjector implements MembersInjector<ForgotPasswordInputActivity> {
  private final Provider<ForgotPasswordInputViewModel> viewModelProvider;

  public ForgotPasswordInputActivity_MembersInjector(Provider<ForgotPasswordInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordInputActivity> create(Provider<ForgotPasswordInputViewModel> viewModelProvider) {
    return new ForgotPasswordInputActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordInputActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ForgotPasswordInputActivity instance, ForgotPasswordInputViewModel viewModel) {
    // This is a plain assignment, so whatever is passed, null included, lands in the field; the
    // field must be reachable from this package for this line to compile.
    instance.viewModel = viewModel;
  }
}
