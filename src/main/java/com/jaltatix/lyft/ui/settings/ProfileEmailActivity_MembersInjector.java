package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel;

/**
 * Sets ProfileEmailActivity's view model. The field is assigned directly, so it must stay visible
 * to this package.
 */
public final class ProfileEmailActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ProfileEmailActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ProfileEmailActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileEmailActivity instance,
      ProfileEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileEmailActivity) instance);
  }

  /**
   * Each call asks the provider again and overwrites any earlier model.
   */
  public void injectMembers(ProfileEmailActivity instance) {
    injectViewModel(instance, (ProfileEmailViewModel) viewModelProvider.get());
  }
}
