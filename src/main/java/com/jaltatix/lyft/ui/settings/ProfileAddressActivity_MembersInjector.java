/*
 * Injects a ProfileAddressViewModel into the viewModel field of a ProfileAddressActivity through
 * Dagger's MembersInjector, drawing the object from a single stored Provider. injectMembers calls
 * get(), casts the raw result and assigns it with the static injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;

public final class ProfileAddressActivity_MembersInjector implements MembersInjector {
  /**
   * Not checked for null, so a null provider only fails when injectMembers runs.
   */
  private final javax.inject.Provider viewModelProvider;

  public ProfileAddressActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ProfileAddressActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ProfileAddressActivity instance,
      ProfileAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileAddressActivity) instance);
  }

  public void injectMembers(ProfileAddressActivity instance) {
    injectViewModel(instance, (ProfileAddressViewModel) viewModelProvider.get());
  }
}
