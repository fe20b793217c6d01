/*
 * Assigns a SpendInsightsViewModel to SpendInsightsIntroductionActivity under Dagger's
 * MembersInjector contract. create is the static entry point that wraps the stored provider, and
 * injectMembers is the step that actually reads from it.
 */
package com.jaltatix.lyft.ui.spend_insights;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class SpendInsightsIntroductionActivity_MembersInjector
    implements MembersInjector<SpendInsightsIntroductionActivity> {

  private final javax.inject.Provider<SpendInsightsViewModel> viewModelProvider;

  public SpendInsightsIntroductionActivity_MembersInjector(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SpendInsightsIntroductionActivity> create(
      javax.inject.Provider<SpendInsightsViewModel> viewModelProvider) {
    return new SpendInsightsIntroductionActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SpendInsightsIntroductionActivity instance,
      SpendInsightsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(SpendInsightsIntroductionActivity instance) {
    // Does the provider lookup and the field write in one step, so the activity should not rely on
    // viewModel before this has been called on it.
    injectViewModel(instance, viewModelProvider.get());
  }
}
