package com.jaltatix.lyft.ui.sendmoney;

import M6.a_2;

import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;

/**
 * Holds two providers, one per view model. Swapping the constructor arguments would give each
 * field the wrong type, and the casts would fail.
 */
public final class SendMoneyActivity_MembersInjector implements a_2 {
  private final f7.a_2 sendMoneyViewModelProvider;

  private final f7.a_2 limitDialogViewModelProvider;

  public SendMoneyActivity_MembersInjector(f7.a_2 sendMoneyViewModelProvider,
      f7.a_2 limitDialogViewModelProvider) {
    this.sendMoneyViewModelProvider = sendMoneyViewModelProvider;
    this.limitDialogViewModelProvider = limitDialogViewModelProvider;
  }

  public static a_2 create(
      f7.a_2 sendMoneyViewModelProvider, f7.a_2 limitDialogViewModelProvider) {
    return new SendMoneyActivity_MembersInjector(sendMoneyViewModelProvider, limitDialogViewModelProvider);
  }

  /**
   * Static and needs no provider, so it can set this one field on any instance.
   */
  public static void injectLimitDialogViewModel(SendMoneyActivity instance,
      LimitDialogViewModel limitDialogViewModel) {
    instance.limitDialogViewModel = limitDialogViewModel;
  }

  public static void injectSendMoneyViewModel(SendMoneyActivity instance,
      SendMoneyViewModel sendMoneyViewModel) {
    instance.sendMoneyViewModel = sendMoneyViewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyActivity) instance);
  }

  /**
   * The send-money view model is set first. If its provider throws, the limit dialog field is left
   * unset.
   */
  public void injectMembers(SendMoneyActivity instance) {
    injectSendMoneyViewModel(instance, (SendMoneyViewModel) sendMoneyViewModelProvider.get());
    injectLimitDialogViewModel(instance, (LimitDialogViewModel) limitDialogViewModelProvider.get());
  }
}
