/*
 * Gives a SendMoneyOCTActivity its viewModel, a SendMoneyLyftInstantTransferViewModel taken from a
 * raw javax.inject Provider, as Dagger's MembersInjector requires. injectMembers fetches the
 * object with get() and assigns it through the static injectViewModel, which other code can also
 * call directly.
 */
package com.jaltatix.lyft.ui.sendmoney.oct;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel;

public final class SendMoneyOCTActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public SendMoneyOCTActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new SendMoneyOCTActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyOCTActivity instance,
      SendMoneyLyftInstantTransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Casting first means an object of another type throws ClassCastException and nothing is
   * injected.
   */
  public void injectMembers(Object instance) {
    injectMembers((SendMoneyOCTActivity) instance);
  }

  public void injectMembers(SendMoneyOCTActivity instance) {
    injectViewModel(instance, (SendMoneyLyftInstantTransferViewModel) viewModelProvider.get());
  }
}
