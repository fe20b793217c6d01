package com.jaltatix.lyft.ui.cardless;

import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;

/**
 * Sets viewModel and cancelViewModel, where the cancel type matches the one the bottom sheet
 * receives.
 */
public final class CardLessWithdrawalActivity_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  private final f7.a_2 cancelViewModelProvider;

  public CardLessWithdrawalActivity_MembersInjector(
      f7.a_2 viewModelProvider,
      f7.a_2 cancelViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cancelViewModelProvider = cancelViewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider,
      f7.a_2 cancelViewModelProvider) {
    return new CardLessWithdrawalActivity_MembersInjector(viewModelProvider, cancelViewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Instance types other than CardLessWithdrawalActivity throw ClassCastException.
    injectMembers((CardLessWithdrawalActivity) instance);
  }

  /**
   * Fields are set in this order, and a failure on the first leaves cancelViewModel untouched.
   */
  public void injectMembers(CardLessWithdrawalActivity instance) {
    injectViewModel(instance, (CardlessWithdrawalViewModel) viewModelProvider.get());
    injectCancelViewModel(instance, (CancelCardlessWithdrawalViewModel) cancelViewModelProvider.get());
  }

  public static void injectViewModel(CardLessWithdrawalActivity instance,
      CardlessWithdrawalViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCancelViewModel(CardLessWithdrawalActivity instance,
      CancelCardlessWithdrawalViewModel cancelViewModel) {
    instance.cancelViewModel = cancelViewModel;
  }
}
