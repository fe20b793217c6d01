package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.SettingsViewModel;

/**
 * The bank info screen takes SettingsViewModel, the same type as SettingsActivity. Changes to that
 * class affect both.
 */
public final class ProfileBankInfoActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ProfileBankInfoActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ProfileBankInfoActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileBankInfoActivity instance,
      SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileBankInfoActivity) instance);
  }

  /**
   * The cast fails with ClassCastException if the provider is bound to a different type.
   */
  public void injectMembers(ProfileBankInfoActivity instance) {
    injectViewModel(instance, (SettingsViewModel) viewModelProvider.get());
  }
}
