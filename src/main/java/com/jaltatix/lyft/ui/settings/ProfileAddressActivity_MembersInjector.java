package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;

/**
 * Uses ProfileAddressViewModel, the same type as ConfirmAddressActivity.
 */
public final class ProfileAddressActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ProfileAddressActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ProfileAddressActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileAddressActivity instance,
      ProfileAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileAddressActivity) instance);
  }

  /**
   * Each call asks the provider again. A null instance throws NullPointerException only after that
   * call.
   */
  public void injectMembers(ProfileAddressActivity instance) {
    injectViewModel(instance, (ProfileAddressViewModel) viewModelProvider.get());
  }
}
