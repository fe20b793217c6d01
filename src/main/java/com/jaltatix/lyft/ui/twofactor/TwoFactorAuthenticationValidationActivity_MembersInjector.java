/*
 * Supplies a TwoFactorAuthenticationValidationActivity with its TwoFactorAuthenticationViewModel
 * by writing the activity's viewModel field.
 */
package com.jaltatix.lyft.ui.twofactor;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;

public final class TwoFactorAuthenticationValidationActivity_MembersInjector implements MembersInjector<TwoFactorAuthenticationValidationActivity> {
  /**
   * The only state the injector keeps, so one injector can serve many activity instances.
   */
  private final Provider<TwoFactorAuthenticationViewModel> viewModelProvider;

  public TwoFactorAuthenticationValidationActivity_MembersInjector(
      Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TwoFactorAuthenticationValidationActivity> create(
      Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
    return new TwoFactorAuthenticationValidationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthenticationValidationActivity instance) {
    // Gets the view model from the provider and delegates to the static setter, keeping the field
    // write in one place.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TwoFactorAuthenticationValidationActivity instance,
      TwoFactorAuthenticationViewModel viewModel) {
    // Overwrites the field unconditionally, null included.
    instance.viewModel = viewModel;
  }
}
