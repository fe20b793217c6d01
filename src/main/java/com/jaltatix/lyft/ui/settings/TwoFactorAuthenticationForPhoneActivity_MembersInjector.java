/*
 * Sets the viewModel field of TwoFactorAuthenticationForPhoneActivity from a Provider of the same
 * two-factor view model type used for the email activity. injectMembers asks the provider for a
 * value and delegates the write to the static injectViewModel, so code that already holds a view
 * model can assign it without building an injector.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;

public final class TwoFactorAuthenticationForPhoneActivity_MembersInjector
    implements MembersInjector<TwoFactorAuthenticationForPhoneActivity> {

  private final javax.inject.Provider<TwoFactorAuthenticationViewModel> viewModelProvider;

  public TwoFactorAuthenticationForPhoneActivity_MembersInjector(
      javax.inject.Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TwoFactorAuthenticationForPhoneActivity> create(
      javax.inject.Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
    return new TwoFactorAuthenticationForPhoneActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(TwoFactorAuthenticationForPhoneActivity instance,
      TwoFactorAuthenticationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TwoFactorAuthenticationForPhoneActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
