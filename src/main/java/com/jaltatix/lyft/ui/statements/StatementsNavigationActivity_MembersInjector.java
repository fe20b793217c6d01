package com.jaltatix.lyft.ui.statements;

import M6.a_2;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class StatementsNavigationActivity_MembersInjector implements
    a_2<StatementsNavigationActivity> {

  private final f7.a_2<HighSavingsAccountViewModel> viewModelProvider;

  public StatementsNavigationActivity_MembersInjector(
      f7.a_2<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<StatementsNavigationActivity> create(
      f7.a_2<HighSavingsAccountViewModel> viewModelProvider) {
    return new StatementsNavigationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(StatementsNavigationActivity instance,
      HighSavingsAccountViewModel viewModel) {
    // This needs a non-private field in this package, and null is assigned unchecked.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(StatementsNavigationActivity instance) {
    // The provider is asked on every call and the field overwritten, so only the latest
    // injection's value remains.
    injectViewModel(instance, viewModelProvider.get());
  }
}
