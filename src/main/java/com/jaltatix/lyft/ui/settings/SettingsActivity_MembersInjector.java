/*
 * Injects a SettingsViewModel into a SettingsActivity's viewModel field from a javax.inject
 * Provider, per Dagger's MembersInjector interface. Construction only stores the provider, and
 * injectMembers calls get() once per call and assigns the result through injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.SettingsViewModel;

public final class SettingsActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public SettingsActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new SettingsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SettingsActivity instance, SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Casts then delegates, so other types throw ClassCastException before the provider is used.
   */
  public void injectMembers(Object instance) {
    injectMembers((SettingsActivity) instance);
  }

  public void injectMembers(SettingsActivity instance) {
    injectViewModel(instance, (SettingsViewModel) viewModelProvider.get());
  }
}
