/*
 * Sets a ProfileActivity's viewModel to a ProfileViewModel obtained from a javax.inject Provider,
 * following Dagger's MembersInjector interface. The provider is captured at construction and
 * called only from injectMembers, once per call.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ProfileViewModel;

public final class ProfileActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ProfileActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ProfileActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileActivity instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Casts and delegates to the typed overload, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProfileActivity) instance);
  }

  public void injectMembers(ProfileActivity instance) {
    injectViewModel(instance, (ProfileViewModel) viewModelProvider.get());
  }
}
