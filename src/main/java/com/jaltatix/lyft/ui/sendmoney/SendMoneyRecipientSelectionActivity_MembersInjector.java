package com.jaltatix.lyft.ui.sendmoney;

import M6.a_2;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel;

/**
 * Supplies the recipient selection activity with its view model. The field is written directly, so
 * it must not become private.
 */
public final class SendMoneyRecipientSelectionActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public SendMoneyRecipientSelectionActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new SendMoneyRecipientSelectionActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyRecipientSelectionActivity instance,
      SendMoneyRecipientSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyRecipientSelectionActivity) instance);
  }

  /**
   * The provider's result is checked only at runtime. A provider bound to another type fails here
   * with ClassCastException.
   */
  public void injectMembers(SendMoneyRecipientSelectionActivity instance) {
    injectViewModel(instance, (SendMoneyRecipientSelectionViewModel) viewModelProvider.get());
  }
}
