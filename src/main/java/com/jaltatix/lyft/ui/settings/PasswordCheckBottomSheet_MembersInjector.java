package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel;

/**
 * Injects a bottom sheet with a PasswordCheckViewModel. Its viewModel field must remain
 * non-private for the direct assignment.
 */
public final class PasswordCheckBottomSheet_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public PasswordCheckBottomSheet_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new PasswordCheckBottomSheet_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PasswordCheckBottomSheet instance,
      PasswordCheckViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((PasswordCheckBottomSheet) instance);
  }

  /**
   * A provider that returns another type fails this cast with ClassCastException.
   */
  public void injectMembers(PasswordCheckBottomSheet instance) {
    injectViewModel(instance, (PasswordCheckViewModel) viewModelProvider.get());
  }
}
