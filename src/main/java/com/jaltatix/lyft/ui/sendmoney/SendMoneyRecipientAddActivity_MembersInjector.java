package com.jaltatix.lyft.ui.sendmoney;

import M6.a_2;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel;

/**
 * Sets the recipient-add activity's view model from the provider each time injectMembers runs.
 */
public final class SendMoneyRecipientAddActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public SendMoneyRecipientAddActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new SendMoneyRecipientAddActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyRecipientAddActivity instance,
      SendMoneyRecipientAddViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyRecipientAddActivity) instance);
  }

  /**
   * If instance is null, the provider is still called, and then the field write throws
   * NullPointerException.
   */
  public void injectMembers(SendMoneyRecipientAddActivity instance) {
    injectViewModel(instance, (SendMoneyRecipientAddViewModel) viewModelProvider.get());
  }
}
