/*
 * Fills the view model field of TwoFactorAuthenticationForEmailActivity through Dagger's
 * members-injection contract. A caller builds the injector with create or the constructor, which
 * only stores one Provider, and later hands an activity to injectMembers. That method pulls a
 * value from the provider and routes it through the static setter. The activity's field keeps its
 * previous value until that call happens.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;

public final class TwoFactorAuthenticationForEmailActivity_MembersInjector
    implements MembersInjector<TwoFactorAuthenticationForEmailActivity> {

  /**
   * The provider is kept for the injector's whole lifetime and is queried only inside
   * injectMembers, never at construction.
   */
  private final javax.inject.Provider<TwoFactorAuthenticationViewModel> twoFactorAuthenticationViewModelProvider;

  public TwoFactorAuthenticationForEmailActivity_MembersInjector(
      javax.inject.Provider<TwoFactorAuthenticationViewModel> twoFactorAuthenticationViewModelProvider) {
    this.twoFactorAuthenticationViewModelProvider = twoFactorAuthenticationViewModelProvider;
  }

  public static MembersInjector<TwoFactorAuthenticationForEmailActivity> create(
      javax.inject.Provider<TwoFactorAuthenticationViewModel> twoFactorAuthenticationViewModelProvider) {
    return new TwoFactorAuthenticationForEmailActivity_MembersInjector(twoFactorAuthenticationViewModelProvider);
  }

  public static void injectTwoFactorAuthenticationViewModel(
      TwoFactorAuthenticationForEmailActivity instance,
      TwoFactorAuthenticationViewModel twoFactorAuthenticationViewModel) {
    instance.twoFactorAuthenticationViewModel = twoFactorAuthenticationViewModel;
  }

  @Override
  public void injectMembers(TwoFactorAuthenticationForEmailActivity instance) {
    injectTwoFactorAuthenticationViewModel(instance, twoFactorAuthenticationViewModelProvider.get());
  }
}
