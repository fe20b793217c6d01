package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;

/**
 * Confirm address uses ProfileAddressViewModel, the same type that ProfileAddressActivity
 * receives. Changing that view model affects both screens.
 */
public final class ConfirmAddressActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ConfirmAddressActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ConfirmAddressActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ConfirmAddressActivity instance,
      ProfileAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ConfirmAddressActivity) instance);
  }

  /**
   * Each call asks the provider again and replaces the field.
   */
  public void injectMembers(ConfirmAddressActivity instance) {
    injectViewModel(instance, (ProfileAddressViewModel) viewModelProvider.get());
  }
}
