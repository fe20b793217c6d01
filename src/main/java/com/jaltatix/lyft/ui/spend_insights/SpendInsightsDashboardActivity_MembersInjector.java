/*
 * Wires SpendInsightsDashboardActivity to a SpendInsightsViewModel. The injector holds one
 * provider from construction, and injectMembers obtains a view model from it and assigns it
 * through injectViewModel. Other code may also call injectViewModel directly with a ready object.
 */
package com.jaltatix.lyft.ui.spend_insights;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsDashboardActivity_MembersInjector
    implements MembersInjector<SpendInsightsDashboardActivity> {

  private final javax.inject.Provider<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsDashboardActivity_MembersInjector(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpendInsightsDashboardActivity> create(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsDashboardActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsDashboardActivity instance,
      SpendInsightsViewModel viewModel) {
    // The value is stored as given, including null, and overwrites any earlier view model.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsDashboardActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
