package com.jaltatix.lyft.ui.sendmoney;

import M6.a_2;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;

/**
 * Gives ConfirmSendMoneyActivity a SendMoneyViewModel. The provider is asked again on every
 * injectMembers call, and each call replaces the earlier value.
 */
public final class ConfirmSendMoneyActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public ConfirmSendMoneyActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(f7.a_2 viewModelProvider) {
    return new ConfirmSendMoneyActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ConfirmSendMoneyActivity instance,
      SendMoneyViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ConfirmSendMoneyActivity) instance);
  }

  public void injectMembers(ConfirmSendMoneyActivity instance) {
    // If the provider yields some other type, this cast throws ClassCastException.
    injectViewModel(instance, (SendMoneyViewModel) viewModelProvider.get());
  }
}
