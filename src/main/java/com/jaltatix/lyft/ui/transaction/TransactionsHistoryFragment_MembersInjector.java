/*
 * Gives a TransactionsHistoryFragment its transactionsViewModel field, typed as
 * TransactionsListViewModel, from a provider.
 */
package com.jaltatix.lyft.ui.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel;

public final class TransactionsHistoryFragment_MembersInjector implements MembersInjector<TransactionsHistoryFragment> {
  /**
   * Holds the TransactionsListViewModel provider; its get() is called once per injectMembers call.
   */
  private final Provider<TransactionsListViewModel> transactionsViewModelProvider;

  public TransactionsHistoryFragment_MembersInjector(
      Provider<TransactionsListViewModel> transactionsViewModelProvider) {
    this.transactionsViewModelProvider = transactionsViewModelProvider;
  }

  public static MembersInjector<TransactionsHistoryFragment> create(
      Provider<TransactionsListViewModel> transactionsViewModelProvider) {
    return new TransactionsHistoryFragment_MembersInjector(transactionsViewModelProvider);
  }

  @Override
  public void injectMembers(TransactionsHistoryFragment instance) {
    // Queries the provider and stores the result, so each injection pass sets the field to
    // whatever the provider returns at that moment.
    injectTransactionsViewModel(instance, transactionsViewModelProvider.get());
  }

  public static void injectTransactionsViewModel(TransactionsHistoryFragment instance,
      TransactionsListViewModel transactionsViewModel) {
    // Direct assignment with no null check and no guard against overwriting a value already set.
    instance.transactionsViewModel = transactionsViewModel;
  }
}
