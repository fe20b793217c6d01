package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ProfileViewModel;

/**
 * Sets ProfileActivity's ProfileViewModel. Every injectMembers call asks the provider again and
 * overwrites the field.
 */
public final class ProfileActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ProfileActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ProfileActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileActivity instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileActivity) instance);
  }

  /**
   * A provider of any other type fails this cast.
   */
  public void injectMembers(ProfileActivity instance) {
    injectViewModel(instance, (ProfileViewModel) viewModelProvider.get());
  }
}
