/*
 * Sets the viewModel field of a CardLessWithdrawalConfirmDetailsActivity from a
 * CardlessWithdrawalViewModel provider stored at construction. Each injectMembers call makes one
 * get() request and hands the result to the static injectViewModel, which also serves callers that
 * already hold a view model.
 */
package com.jaltatix.lyft.ui.cardless;

import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;

public final class CardLessWithdrawalConfirmDetailsActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public CardLessWithdrawalConfirmDetailsActivity_MembersInjector(
      javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new CardLessWithdrawalConfirmDetailsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardLessWithdrawalConfirmDetailsActivity) instance);
  }

  public void injectMembers(CardLessWithdrawalConfirmDetailsActivity instance) {
    // The raw Provider returns Object, so a mismatched binding fails at this cast.
    injectViewModel(instance, (CardlessWithdrawalViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(CardLessWithdrawalConfirmDetailsActivity instance,
      CardlessWithdrawalViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
