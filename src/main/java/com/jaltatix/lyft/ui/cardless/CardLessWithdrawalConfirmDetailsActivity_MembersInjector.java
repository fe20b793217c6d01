package com.jaltatix.lyft.ui.cardless;

import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;

/**
 * Takes the same CardlessWithdrawalViewModel type as CardLessWithdrawalActivity, and whether it is
 * the same object depends on get().
 */
public final class CardLessWithdrawalConfirmDetailsActivity_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  public CardLessWithdrawalConfirmDetailsActivity_MembersInjector(
      f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider) {
    return new CardLessWithdrawalConfirmDetailsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardLessWithdrawalConfirmDetailsActivity) instance);
  }

  public void injectMembers(CardLessWithdrawalConfirmDetailsActivity instance) {
    // The cast fails if get() yields another type.
    injectViewModel(instance, (CardlessWithdrawalViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(CardLessWithdrawalConfirmDetailsActivity instance,
      CardlessWithdrawalViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
