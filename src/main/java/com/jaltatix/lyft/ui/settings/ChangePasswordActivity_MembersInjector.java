package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel;

/**
 * Sets ChangePasswordActivity's view model from its provider. The static setter can assign the
 * field without any provider.
 */
public final class ChangePasswordActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ChangePasswordActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ChangePasswordActivity instance,
      ChangePasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ChangePasswordActivity) instance);
  }

  /**
   * A provider of any type other than ChangePasswordViewModel fails this cast with
   * ClassCastException.
   */
  public void injectMembers(ChangePasswordActivity instance) {
    injectViewModel(instance, (ChangePasswordViewModel) viewModelProvider.get());
  }
}
