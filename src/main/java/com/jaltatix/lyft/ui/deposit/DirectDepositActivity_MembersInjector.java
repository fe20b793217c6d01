package com.jaltatix.lyft.ui.deposit;

import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel;

public final class DirectDepositActivity_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  public DirectDepositActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider) {
    return new DirectDepositActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DirectDepositActivity) instance);
  }

  public void injectMembers(DirectDepositActivity instance) {
    // Each call fetches through get() and casts, and a result of another type throws
    // ClassCastException.
    injectViewModel(instance, (DirectDepositViewModel) viewModelProvider.get());
  }

  /**
   * Being static, this assigns any DirectDepositViewModel directly, skipping get().
   */
  public static void injectViewModel(DirectDepositActivity instance,
      DirectDepositViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
