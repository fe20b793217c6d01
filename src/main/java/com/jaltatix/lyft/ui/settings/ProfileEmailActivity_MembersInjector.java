/*
 * Injects a ProfileEmailViewModel into a ProfileEmailActivity's viewModel field, following
 * Dagger's MembersInjector contract with one stored javax.inject Provider. The constructor and
 * create only keep the provider, and injectMembers calls get() and writes the field through
 * injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel;

public final class ProfileEmailActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ProfileEmailActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ProfileEmailActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileEmailActivity instance,
      ProfileEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Needed for the raw MembersInjector interface; an argument that is not a ProfileEmailActivity
   * throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProfileEmailActivity) instance);
  }

  public void injectMembers(ProfileEmailActivity instance) {
    injectViewModel(instance, (ProfileEmailViewModel) viewModelProvider.get());
  }
}
