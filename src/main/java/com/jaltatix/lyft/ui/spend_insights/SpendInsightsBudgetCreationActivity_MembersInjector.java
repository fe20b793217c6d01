/*
 * Injects a SpendInsightsViewModel into SpendInsightsBudgetCreationActivity. create and the
 * constructor only store the provider, and no view model is requested until injectMembers runs.
 * That method calls get once for each activity passed in and writes the result through
 * injectViewModel.
 */
package com.jaltatix.lyft.ui.spend_insights;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsBudgetCreationActivity_MembersInjector
    implements MembersInjector<SpendInsightsBudgetCreationActivity> {

  private final javax.inject.Provider<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsBudgetCreationActivity_MembersInjector(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpendInsightsBudgetCreationActivity> create(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsBudgetCreationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsBudgetCreationActivity instance,
      SpendInsightsViewModel viewModel) {
    // A null instance fails here with NullPointerException, since the setter does no checking
    // before the field write.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsBudgetCreationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
