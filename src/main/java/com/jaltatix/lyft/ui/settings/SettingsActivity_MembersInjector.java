package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.SettingsViewModel;

/**
 * Gives SettingsActivity a SettingsViewModel, the type that ProfileBankInfoActivity also receives.
 */
public final class SettingsActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public SettingsActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new SettingsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SettingsActivity instance, SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SettingsActivity) instance);
  }

  /**
   * Each call asks the provider again and replaces the field.
   */
  public void injectMembers(SettingsActivity instance) {
    injectViewModel(instance, (SettingsViewModel) viewModelProvider.get());
  }
}
