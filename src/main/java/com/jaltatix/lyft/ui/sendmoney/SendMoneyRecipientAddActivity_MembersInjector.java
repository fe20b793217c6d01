/*
 * Sets a SendMoneyRecipientAddActivity's viewModel to a SendMoneyRecipientAddViewModel drawn from
 * a stored javax.inject Provider, implementing Dagger's MembersInjector. The provider is consulted
 * once per injectMembers call, so injecting the same activity twice calls get() twice and
 * reassigns the field.
 */
package com.jaltatix.lyft.ui.sendmoney;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel;

public final class SendMoneyRecipientAddActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public SendMoneyRecipientAddActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new SendMoneyRecipientAddActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SendMoneyRecipientAddActivity instance,
      SendMoneyRecipientAddViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * This is the raw-interface entry point; it delegates to the typed overload and throws
   * ClassCastException for any other type.
   */
  public void injectMembers(Object instance) {
    injectMembers((SendMoneyRecipientAddActivity) instance);
  }

  public void injectMembers(SendMoneyRecipientAddActivity instance) {
    injectViewModel(instance, (SendMoneyRecipientAddViewModel) viewModelProvider.get());
  }
}
