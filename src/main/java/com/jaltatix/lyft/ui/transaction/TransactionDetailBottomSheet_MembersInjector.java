/*
 * Assigns a TransactionDetailViewModel, taken from a provider, to the viewModel field of a
 * TransactionDetailBottomSheet.
 */
package com.jaltatix.lyft.ui.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel;

public final class TransactionDetailBottomSheet_MembersInjector implements MembersInjector<TransactionDetailBottomSheet> {
  private final Provider<TransactionDetailViewModel> viewModelProvider;

  public TransactionDetailBottomSheet_MembersInjector(
      Provider<TransactionDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory with the same effect as the constructor: both only store the given provider.
   */
  public static MembersInjector<TransactionDetailBottomSheet> create(
      Provider<TransactionDetailViewModel> viewModelProvider) {
    return new TransactionDetailBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransactionDetailBottomSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransactionDetailBottomSheet instance,
      TransactionDetailViewModel viewModel) {
    // Plain field write with no checks, so a null view model is stored as null; the field must be
    // visible within this package for the assignment to compile.
    instance.viewModel = viewModel;
  }
}
