/*
 * Assigns an AutoContributionSetupViewModel to the viewModel field of an
 * AutoContributionSelectionActivity. The provider is fixed when the injector is built, by the
 * constructor or create. Each injection calls get() once and stores the result through the static
 * injectViewModel.
 */
package com.jaltatix.lyft.ui.compose.autocontribution;

import com.jaltatix.core.viewmodel.autosavings.AutoContributionSetupViewModel;

public final class AutoContributionSelectionActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public AutoContributionSelectionActivity_MembersInjector(
      javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new AutoContributionSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AutoContributionSelectionActivity) instance);
  }

  public void injectMembers(AutoContributionSelectionActivity instance) {
    injectViewModel(instance, (AutoContributionSetupViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(AutoContributionSelectionActivity instance,
      AutoContributionSetupViewModel viewModel) {
    // Overwrites any value already in the field, so injecting twice leaves whatever the second
    // get() returned.
    instance.viewModel = viewModel;
  }
}
