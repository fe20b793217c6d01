/*
 * Injects the transactionsViewModel field of a TransactionListActivity with a
 * TransactionsViewModel drawn from a provider at injection time.
 */
package com.jaltatix.lyft.ui.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel;

public final class TransactionListActivity_MembersInjector implements MembersInjector<TransactionListActivity> {
  private final Provider<TransactionsViewModel> transactionsViewModelProvider;

  public TransactionListActivity_MembersInjector(
      Provider<TransactionsViewModel> transactionsViewModelProvider) {
    this.transactionsViewModelProvider = transactionsViewModelProvider;
  }

  public static MembersInjector<TransactionListActivity> create(
      Provider<TransactionsViewModel> transactionsViewModelProvider) {
    return new TransactionListActivity_MembersInjector(transactionsViewModelProvider);
  }

  @Override
  public void injectMembers(TransactionListActivity instance) {
    // The provider is queried here, not in the constructor, so nothing is obtained until
    // injectMembers runs.
    injectTransactionsViewModel(instance, transactionsViewModelProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance, for example with a
   * substitute view model; it overwrites any earlier value.
   */
  public static void injectTransactionsViewModel(TransactionListActivity instance,
      TransactionsViewModel transactionsViewModel) {
    instance.transactionsViewModel = transactionsViewModel;
  }
}
