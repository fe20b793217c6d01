package com.jaltatix.lyft.ui.compose.autocontribution;

import com.jaltatix.core.viewmodel.autosavings.ContributionPercentageInputDialogViewModel;

/**
 * Injects into a dialog, with one get(), one cast and one field write per call.
 */
public final class ContributionPercentageInputDialog_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  public ContributionPercentageInputDialog_MembersInjector(
      f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider) {
    return new ContributionPercentageInputDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything but a ContributionPercentageInputDialog.
    injectMembers((ContributionPercentageInputDialog) instance);
  }

  public void injectMembers(ContributionPercentageInputDialog instance) {
    injectViewModel(instance, (ContributionPercentageInputDialogViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(ContributionPercentageInputDialog instance,
      ContributionPercentageInputDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
