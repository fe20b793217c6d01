/*
 * Supplies SpendInsightsCategoriesActivity with its SpendInsightsViewModel, taking the value from
 * the provider and writing it through the setter, the same path the other spend insights injectors
 * in this package use.
 */
package com.jaltatix.lyft.ui.spend_insights;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsCategoriesActivity_MembersInjector
    implements MembersInjector<SpendInsightsCategoriesActivity> {

  private final javax.inject.Provider<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsCategoriesActivity_MembersInjector(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpendInsightsCategoriesActivity> create(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsCategoriesActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsCategoriesActivity instance,
      SpendInsightsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsCategoriesActivity instance) {
    // get is called on every injectMembers call, so injecting two activities asks the provider
    // twice. Whether both receive the same object depends on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }
}
