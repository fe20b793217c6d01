/*
 * Sets a ProfilePhoneActivity's viewModel to a ProfilePhoneViewModel from a raw javax.inject
 * Provider, as Dagger's MembersInjector expects. injectMembers does the work with one get(), a
 * cast, then assignment by the static injectViewModel, which can also set the field without a
 * provider.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel;

public final class ProfilePhoneActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ProfilePhoneActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ProfilePhoneActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfilePhoneActivity instance,
      ProfilePhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfilePhoneActivity) instance);
  }

  public void injectMembers(ProfilePhoneActivity instance) {
    // A null from get() is stored as is.
    injectViewModel(instance, (ProfilePhoneViewModel) viewModelProvider.get());
  }
}
