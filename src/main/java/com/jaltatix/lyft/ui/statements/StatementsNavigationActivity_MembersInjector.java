/*
 * Fills StatementsNavigationActivity's viewModel with a HighSavingsAccountViewModel rather than a
 * statements-specific type, so the activity works against the savings account view model. create
 * and the constructor only keep the provider, and injectMembers reads from it once per call and
 * writes the result through injectViewModel.
 */
package com.jaltatix.lyft.ui.statements;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class StatementsNavigationActivity_MembersInjector implements
    MembersInjector<StatementsNavigationActivity> {

  private final javax.inject.Provider<HighSavingsAccountViewModel> viewModelProvider;

  public StatementsNavigationActivity_MembersInjector(
      javax.inject.Provider<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StatementsNavigationActivity> create(
      javax.inject.Provider<HighSavingsAccountViewModel> viewModelProvider) {
    return new StatementsNavigationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(StatementsNavigationActivity instance,
      HighSavingsAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(StatementsNavigationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
