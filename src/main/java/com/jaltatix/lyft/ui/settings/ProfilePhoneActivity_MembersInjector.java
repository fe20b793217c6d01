package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel;

/**
 * Sets ProfilePhoneActivity's ProfilePhoneViewModel from the provider, once for each injectMembers
 * call.
 */
public final class ProfilePhoneActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ProfilePhoneActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new ProfilePhoneActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfilePhoneActivity instance,
      ProfilePhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfilePhoneActivity) instance);
  }

  /**
   * A provider of any other type fails this cast with ClassCastException.
   */
  public void injectMembers(ProfilePhoneActivity instance) {
    injectViewModel(instance, (ProfilePhoneViewModel) viewModelProvider.get());
  }
}
