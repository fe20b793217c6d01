/*
 * Injects a SendMoneyViewModel into a ConfirmSendMoneyActivity's viewModel field through Dagger's
 * MembersInjector interface. create and the constructor only store the provider, and nothing is
 * fetched until injectMembers calls get() and hands the result to the static injectViewModel.
 */
package com.jaltatix.lyft.ui.sendmoney;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;

public final class ConfirmSendMoneyActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ConfirmSendMoneyActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(javax.inject.Provider viewModelProvider) {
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
    // The cast is needed because the provider is a raw type, and a provider that yields another
    // type fails here with ClassCastException.
    injectViewModel(instance, (SendMoneyViewModel) viewModelProvider.get());
  }
}
