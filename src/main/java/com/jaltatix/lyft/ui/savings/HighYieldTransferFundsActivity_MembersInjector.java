/*
 * Fills two fields of a HighYieldTransferFundsActivity from two Providers held since construction:
 * viewModel with a HighYieldTransferFundsViewModel and expViewModel with an ExperimentsViewModel.
 * injectMembers asks each provider once and hands the values to separate static setters, which
 * callers can also use individually to set one field at a time.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel;
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel;

public final class HighYieldTransferFundsActivity_MembersInjector implements MembersInjector<HighYieldTransferFundsActivity> {
  private final Provider<HighYieldTransferFundsViewModel> viewModelProvider;

  /**
   * Second provider, used only for the expViewModel field; it is independent of viewModelProvider.
   */
  private final Provider<ExperimentsViewModel> expViewModelProvider;

  public HighYieldTransferFundsActivity_MembersInjector(
      Provider<HighYieldTransferFundsViewModel> viewModelProvider,
      Provider<ExperimentsViewModel> expViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.expViewModelProvider = expViewModelProvider;
  }

  public static MembersInjector<HighYieldTransferFundsActivity> create(
      Provider<HighYieldTransferFundsViewModel> viewModelProvider,
      Provider<ExperimentsViewModel> expViewModelProvider) {
    // Argument order matters: the first provider feeds viewModel and the second feeds
    // expViewModel.
    return new HighYieldTransferFundsActivity_MembersInjector(viewModelProvider, expViewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldTransferFundsActivity instance) {
    // viewModel is written before expViewModelProvider is asked, so if that second get() throws,
    // viewModel is already set and expViewModel is not.
    injectViewModel(instance, viewModelProvider.get());
    injectExpViewModel(instance, expViewModelProvider.get());
  }

  public static void injectViewModel(HighYieldTransferFundsActivity instance,
      HighYieldTransferFundsViewModel viewModel) {
    // Plain assignment that accepts null and overwrites any earlier value.
    instance.viewModel = viewModel;
  }

  public static void injectExpViewModel(HighYieldTransferFundsActivity instance,
      ExperimentsViewModel expViewModel) {
    // Like injectViewModel, this needs a field visible from this package and makes no null check.
    instance.expViewModel = expViewModel;
  }
}
