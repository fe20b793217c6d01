/*
 * Supplies a ProfileBankInfoActivity's viewModel with a SettingsViewModel from a raw javax.inject
 * Provider, implementing Dagger's MembersInjector. The field type is SettingsViewModel, the same
 * one SettingsActivity's injector provides, and injectMembers fetches it with one get() per call.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.SettingsViewModel;

public final class ProfileBankInfoActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ProfileBankInfoActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ProfileBankInfoActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileBankInfoActivity instance,
      SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileBankInfoActivity) instance);
  }

  public void injectMembers(ProfileBankInfoActivity instance) {
    // A provider that yields any other type makes this cast throw ClassCastException.
    injectViewModel(instance, (SettingsViewModel) viewModelProvider.get());
  }
}
