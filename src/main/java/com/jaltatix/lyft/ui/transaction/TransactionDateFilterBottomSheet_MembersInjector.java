/*
 * Sets the view-model field of a TransactionDateFilterBottomSheet from a javax.inject Provider, so
 * the sheet receives its TransactionsDateFilterViewModel from outside instead of building it.
 */
package com.jaltatix.lyft.ui.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.transactions.TransactionsDateFilterViewModel;

public final class TransactionDateFilterBottomSheet_MembersInjector implements MembersInjector<TransactionDateFilterBottomSheet> {
  /**
   * Held as a provider, not a view model, so get() is only called when a sheet is actually
   * injected.
   */
  private final Provider<TransactionsDateFilterViewModel> viewModelProvider;

  public TransactionDateFilterBottomSheet_MembersInjector(
      Provider<TransactionsDateFilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransactionDateFilterBottomSheet> create(
      Provider<TransactionsDateFilterViewModel> viewModelProvider) {
    return new TransactionDateFilterBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransactionDateFilterBottomSheet instance) {
    // Each call asks the provider again and passes the result to the static setter; injecting the
    // same sheet twice leaves whatever the second get() returned.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransactionDateFilterBottomSheet instance,
      TransactionsDateFilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
