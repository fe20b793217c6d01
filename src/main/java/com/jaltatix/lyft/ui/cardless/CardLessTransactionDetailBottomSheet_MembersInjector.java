/*
 * Fills two fields of a CardLessTransactionDetailBottomSheet, a transaction detail view model and
 * a cancel view model, each from its own provider stored at construction. injectMembers fetches
 * and assigns them in a fixed order, detail first and then cancel, through two static setters that
 * can also be called alone.
 */
package com.jaltatix.lyft.ui.cardless;

import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel;

public final class CardLessTransactionDetailBottomSheet_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider cancelViewModelProvider;

  /**
   * Arguments are positional. The first provider must yield
   * CardlessWithdrawalTransactionDetailViewModel and the second CancelCardlessWithdrawalViewModel,
   * because the casts in injectMembers rely on that pairing.
   */
  public CardLessTransactionDetailBottomSheet_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider cancelViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cancelViewModelProvider = cancelViewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider cancelViewModelProvider) {
    return new CardLessTransactionDetailBottomSheet_MembersInjector(viewModelProvider, cancelViewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardLessTransactionDetailBottomSheet) instance);
  }

  public void injectMembers(CardLessTransactionDetailBottomSheet instance) {
    injectViewModel(instance, (CardlessWithdrawalTransactionDetailViewModel) viewModelProvider.get());
    // If this provider throws or yields the wrong type, the detail view model set on the line
    // above stays assigned and cancelViewModel keeps its earlier value.
    injectCancelViewModel(instance, (CancelCardlessWithdrawalViewModel) cancelViewModelProvider.get());
  }

  public static void injectViewModel(CardLessTransactionDetailBottomSheet instance,
      CardlessWithdrawalTransactionDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCancelViewModel(CardLessTransactionDetailBottomSheet instance,
      CancelCardlessWithdrawalViewModel cancelViewModel) {
    instance.cancelViewModel = cancelViewModel;
  }
}
