package com.jaltatix.lyft.ui.spend_insights;

import M6.a_2;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsTransactionActivity_MembersInjector
    implements a_2<SpendInsightsTransactionActivity> {

  private final f7.a_2<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsTransactionActivity_MembersInjector(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<SpendInsightsTransactionActivity> create(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsTransactionActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsTransactionActivity instance,
      SpendInsightsViewModel viewModel) {
    // The argument is stored unchecked, null included, and the target field must stay non-private.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsTransactionActivity instance) {
    // The provider is called here, not at construction, so calling this again replaces the view
    // model.
    injectViewModel(instance, viewModelProvider.get());
  }
}
