package com.jaltatix.lyft.ui.spend_insights;

import M6.a_2;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsDashboardActivity_MembersInjector
    implements a_2<SpendInsightsDashboardActivity> {

  private final f7.a_2<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsDashboardActivity_MembersInjector(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<SpendInsightsDashboardActivity> create(
      f7.a_2<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsDashboardActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsDashboardActivity instance,
      SpendInsightsViewModel viewModel) {
    // The field must not become private, and no null check is made here.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsDashboardActivity instance) {
    // get() is deferred until injection and repeated on each call, so a later call replaces the
    // earlier value.
    injectViewModel(instance, viewModelProvider.get());
  }
}
