/*
 * Gives SpendInsightsTransactionActivity its SpendInsightsViewModel. The provider passed to create
 * is kept unchanged. Each injectMembers call fetches a value from it and hands it to the static
 * injectViewModel, which performs the single field assignment.
 */
package com.jaltatix.lyft.ui.spend_insights;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsTransactionActivity_MembersInjector
    implements MembersInjector<SpendInsightsTransactionActivity> {

  private final javax.inject.Provider<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsTransactionActivity_MembersInjector(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpendInsightsTransactionActivity> create(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsTransactionActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsTransactionActivity instance,
      SpendInsightsViewModel viewModel) {
    // Passing a null activity throws NullPointerException on this write.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsTransactionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
