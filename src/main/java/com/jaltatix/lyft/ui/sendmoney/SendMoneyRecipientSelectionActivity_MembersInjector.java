/*
 * Implements Dagger's MembersInjector for SendMoneyRecipientSelectionActivity, assigning its
 * viewModel a SendMoneyRecipientSelectionViewModel obtained from the provider given at
 * construction. create is a static factory equivalent to the constructor, and injectViewModel is
 * the single point where the field is written.
 */
package com.jaltatix.lyft.ui.sendmoney;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel;

public final class SendMoneyRecipientSelectionActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public SendMoneyRecipientSelectionActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new SendMoneyRecipientSelectionActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyRecipientSelectionActivity instance,
      SendMoneyRecipientSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyRecipientSelectionActivity) instance);
  }

  public void injectMembers(SendMoneyRecipientSelectionActivity instance) {
    // A null returned by get() passes the cast and leaves viewModel null, since no check is made
    // here.
    injectViewModel(instance, (SendMoneyRecipientSelectionViewModel) viewModelProvider.get());
  }
}
