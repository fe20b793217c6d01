/*
 * Fills the viewModel and cancelViewModel fields of a CardLessWithdrawalActivity from two
 * providers kept since construction, in that order, each through a static setter. The Object
 * overload of injectMembers casts and delegates, so passing another type throws ClassCastException
 * before either provider is asked.
 */
package com.jaltatix.lyft.ui.cardless;

import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;

public final class CardLessWithdrawalActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider cancelViewModelProvider;

  /**
   * Swapping the two providers would not fail here. It would make the casts in injectMembers throw
   * ClassCastException at injection time.
   */
  public CardLessWithdrawalActivity_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider cancelViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cancelViewModelProvider = cancelViewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider cancelViewModelProvider) {
    return new CardLessWithdrawalActivity_MembersInjector(viewModelProvider, cancelViewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardLessWithdrawalActivity) instance);
  }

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
    // This is a plain assignment. A null instance throws NullPointerException, while a null view
    // model is stored as it is.
    instance.cancelViewModel = cancelViewModel;
  }
}
