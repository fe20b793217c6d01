/*
 * Sets the viewModel field of a HighYieldTransactionHistoryFragment to a
 * HighYieldTransactionViewModel obtained from a stored Provider. The constructor or create records
 * the provider; injectMembers asks it for a value and passes that to injectViewModel for the
 * actual assignment.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;

public final class HighYieldTransactionHistoryFragment_MembersInjector implements MembersInjector<HighYieldTransactionHistoryFragment> {
  private final Provider<HighYieldTransactionViewModel> viewModelProvider;

  public HighYieldTransactionHistoryFragment_MembersInjector(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldTransactionHistoryFragment> create(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    // Equivalent to the constructor; each call builds a separate injector around the same provider
    // argument.
    return new HighYieldTransactionHistoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldTransactionHistoryFragment instance) {
    // Exactly one get() per injection; an exception from get() leaves the field unchanged.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldTransactionHistoryFragment instance,
      HighYieldTransactionViewModel viewModel) {
    // The field must be reachable from this package, and any earlier value is overwritten.
    instance.viewModel = viewModel;
  }
}
