/*
 * Fills a ConfirmAddressActivity's viewModel with a ProfileAddressViewModel from a javax.inject
 * Provider, following Dagger's MembersInjector interface. The Object-typed injectMembers casts and
 * delegates to the typed one, which calls get() once and writes the field through injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;

public final class ConfirmAddressActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ConfirmAddressActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ConfirmAddressActivity_MembersInjector(viewModelProvider);
  }

  /**
   * The same view model type is also injected into ProfileAddressActivity by its own injector in
   * this package.
   */
  public static void injectViewModel(ConfirmAddressActivity instance,
      ProfileAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ConfirmAddressActivity) instance);
  }

  public void injectMembers(ConfirmAddressActivity instance) {
    injectViewModel(instance, (ProfileAddressViewModel) viewModelProvider.get());
  }
}
