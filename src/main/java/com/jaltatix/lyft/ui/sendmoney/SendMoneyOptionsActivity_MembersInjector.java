/*
 * Injects a SendMoneyOptionsActivity with two objects, a HelpTopicViewModel into its viewModel
 * field and a SendMoneyToYourselfViewModel into sendMoneyToYourselfViewModel, each read from its
 * own raw javax.inject Provider. injectMembers fetches from viewModelProvider before
 * sendMoneyToYourselfViewModelProvider and routes each value through the matching static inject
 * method, which may also be called directly.
 */
package com.jaltatix.lyft.ui.sendmoney;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel;

public final class SendMoneyOptionsActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider sendMoneyToYourselfViewModelProvider;

  /**
   * The first provider must produce HelpTopicViewModel objects and the second
   * SendMoneyToYourselfViewModel objects; because both are raw, a mix-up is only caught by the
   * casts in injectMembers.
   */
  public SendMoneyOptionsActivity_MembersInjector(javax.inject.Provider viewModelProvider,
      javax.inject.Provider sendMoneyToYourselfViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sendMoneyToYourselfViewModelProvider = sendMoneyToYourselfViewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider sendMoneyToYourselfViewModelProvider) {
    return new SendMoneyOptionsActivity_MembersInjector(viewModelProvider, sendMoneyToYourselfViewModelProvider);
  }

  public static void injectSendMoneyToYourselfViewModel(SendMoneyOptionsActivity instance,
      SendMoneyToYourselfViewModel sendMoneyToYourselfViewModel) {
    instance.sendMoneyToYourselfViewModel = sendMoneyToYourselfViewModel;
  }

  public static void injectViewModel(SendMoneyOptionsActivity instance,
      HelpTopicViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((SendMoneyOptionsActivity) instance);
  }

  public void injectMembers(SendMoneyOptionsActivity instance) {
    injectViewModel(instance, (HelpTopicViewModel) viewModelProvider.get());
    injectSendMoneyToYourselfViewModel(instance,
        (SendMoneyToYourselfViewModel) sendMoneyToYourselfViewModelProvider.get());
  }
}
