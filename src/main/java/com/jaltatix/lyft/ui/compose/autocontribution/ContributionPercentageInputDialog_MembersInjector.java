/*
 * Gives a ContributionPercentageInputDialog its ContributionPercentageInputDialogViewModel from a
 * provider kept in a final field. injectMembers(Object) casts the target and defers to the typed
 * overload. That overload fetches one value and passes it to the static injectViewModel, which
 * writes the field.
 */
package com.jaltatix.lyft.ui.compose.autocontribution;

import com.jaltatix.core.viewmodel.autosavings.ContributionPercentageInputDialogViewModel;

public final class ContributionPercentageInputDialog_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ContributionPercentageInputDialog_MembersInjector(
      javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ContributionPercentageInputDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ContributionPercentageInputDialog) instance);
  }

  public void injectMembers(ContributionPercentageInputDialog instance) {
    // A null instance passes the cast and only fails with NullPointerException inside
    // injectViewModel, after get() has already run.
    injectViewModel(instance, (ContributionPercentageInputDialogViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(ContributionPercentageInputDialog instance,
      ContributionPercentageInputDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
