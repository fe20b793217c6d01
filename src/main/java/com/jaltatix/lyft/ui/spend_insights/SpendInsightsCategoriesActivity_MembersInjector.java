package com.jaltatix.lyft.ui.spend_insights;

import M6.a_2;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsCategoriesActivity_MembersInjector
    implements a_2<SpendInsightsCategoriesActivity> {

  private final f7.a_2<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsCategoriesActivity_MembersInjector(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<SpendInsightsCategoriesActivity> create(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsCategoriesActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsCategoriesActivity instance,
      SpendInsightsViewModel viewModel) {
    // As a plain field assignment, this needs the field reachable from this package, and null is
    // accepted.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsCategoriesActivity instance) {
    // get() is called on each injection rather than cached, so re-injecting overwrites the field.
    injectViewModel(instance, viewModelProvider.get());
  }
}
