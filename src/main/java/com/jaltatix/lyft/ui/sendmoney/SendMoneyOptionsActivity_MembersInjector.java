package com.jaltatix.lyft.ui.sendmoney;

import M6.a_2;

import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel;

/**
 * viewModelProvider yields a HelpTopicViewModel, despite its general name. The second provider
 * yields a SendMoneyToYourselfViewModel.
 */
public final class SendMoneyOptionsActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  private final f7.a_2 sendMoneyToYourselfViewModelProvider;

  public SendMoneyOptionsActivity_MembersInjector(f7.a_2 viewModelProvider,
      f7.a_2 sendMoneyToYourselfViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sendMoneyToYourselfViewModelProvider = sendMoneyToYourselfViewModelProvider;
  }

  /**
   * The arguments must follow the constructor's order, with the help topic provider first.
   */
  public static a_2 create(
      f7.a_2 viewModelProvider,
      f7.a_2 sendMoneyToYourselfViewModelProvider) {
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

  /**
   * The help topic model is assigned before the send-to-yourself one. An exception from either
   * provider stops injection at that point.
   */
  public void injectMembers(SendMoneyOptionsActivity instance) {
    injectViewModel(instance, (HelpTopicViewModel) viewModelProvider.get());
    injectSendMoneyToYourselfViewModel(instance,
        (SendMoneyToYourselfViewModel) sendMoneyToYourselfViewModelProvider.get());
  }
}
