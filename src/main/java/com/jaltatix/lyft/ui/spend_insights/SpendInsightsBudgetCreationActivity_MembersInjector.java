package com.jaltatix.lyft.ui.spend_insights;

import M6.a_2;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsBudgetCreationActivity_MembersInjector
    implements a_2<SpendInsightsBudgetCreationActivity> {

  private final f7.a_2<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsBudgetCreationActivity_MembersInjector(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<SpendInsightsBudgetCreationActivity> create(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsBudgetCreationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsBudgetCreationActivity instance,
      SpendInsightsViewModel viewModel) {
    // The field must stay non-private in this package, and null passes through unchecked.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsBudgetCreationActivity instance) {
    // The provider is asked only when injection runs, and each call replaces any view model
    // already set.
    injectViewModel(instance, viewModelProvider.get());
  }
}
