/*
 * Fills the viewModel field of a HighSavingsTransferFundsSuccess with a
 * HighYieldTransferFundsViewModel taken from a stored Provider. The constructor or create keeps
 * the provider, injectMembers asks it for a value, and injectViewModel does the field write.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel;

public final class HighSavingsTransferFundsSuccess_MembersInjector implements MembersInjector<HighSavingsTransferFundsSuccess> {
  private final Provider<HighYieldTransferFundsViewModel> viewModelProvider;

  public HighSavingsTransferFundsSuccess_MembersInjector(
      Provider<HighYieldTransferFundsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighSavingsTransferFundsSuccess> create(
      Provider<HighYieldTransferFundsViewModel> viewModelProvider) {
    return new HighSavingsTransferFundsSuccess_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighSavingsTransferFundsSuccess instance) {
    // Calls get() once per call, so injecting the same instance twice asks the provider again and
    // overwrites the earlier value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighSavingsTransferFundsSuccess instance,
      HighYieldTransferFundsViewModel viewModel) {
    // Assigns whatever is passed, null included, with no check; the field must be visible from
    // this package for this write to compile.
    instance.viewModel = viewModel;
  }
}
