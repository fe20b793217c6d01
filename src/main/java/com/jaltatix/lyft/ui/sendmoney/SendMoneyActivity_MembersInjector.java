/*
 * Injects two view models into a SendMoneyActivity, each from its own javax.inject Provider held
 * by this MembersInjector. injectMembers pulls the SendMoneyViewModel first and the
 * LimitDialogViewModel second, each through its static inject method, so one call sets both
 * fields. The static methods can also be used alone to set one field without touching the
 * providers.
 */
package com.jaltatix.lyft.ui.sendmoney;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;

public final class SendMoneyActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider sendMoneyViewModelProvider;

  private final javax.inject.Provider limitDialogViewModelProvider;

  /**
   * Arguments are positional, sendMoney first and limitDialog second; swapping them still compiles
   * because both are raw Providers, but the casts in injectMembers then throw ClassCastException.
   */
  public SendMoneyActivity_MembersInjector(javax.inject.Provider sendMoneyViewModelProvider,
      javax.inject.Provider limitDialogViewModelProvider) {
    this.sendMoneyViewModelProvider = sendMoneyViewModelProvider;
    this.limitDialogViewModelProvider = limitDialogViewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider sendMoneyViewModelProvider, javax.inject.Provider limitDialogViewModelProvider) {
    return new SendMoneyActivity_MembersInjector(sendMoneyViewModelProvider, limitDialogViewModelProvider);
  }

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

  public void injectMembers(SendMoneyActivity instance) {
    // If this get() or its cast throws, limitDialogViewModel is left unset.
    injectSendMoneyViewModel(instance, (SendMoneyViewModel) sendMoneyViewModelProvider.get());
    injectLimitDialogViewModel(instance, (LimitDialogViewModel) limitDialogViewModelProvider.get());
  }
}
