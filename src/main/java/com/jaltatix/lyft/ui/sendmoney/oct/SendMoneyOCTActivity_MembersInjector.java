package com.jaltatix.lyft.ui.sendmoney.oct;

import M6.a_2;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel;

/**
 * The OCT activity receives a SendMoneyLyftInstantTransferViewModel. The provider must produce
 * that type or the cast throws.
 */
public final class SendMoneyOCTActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public SendMoneyOCTActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new SendMoneyOCTActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyOCTActivity instance,
      SendMoneyLyftInstantTransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyOCTActivity) instance);
  }

  /**
   * If instance is null, the provider runs first, and then the assignment throws
   * NullPointerException.
   */
  public void injectMembers(SendMoneyOCTActivity instance) {
    injectViewModel(instance, (SendMoneyLyftInstantTransferViewModel) viewModelProvider.get());
  }
}
