/*
 * Sets StatementsActivity's viewModel to a StatementViewModel from the provider held since
 * construction. injectMembers does the lookup and injectViewModel does the assignment.
 */
package com.jaltatix.lyft.ui.statements;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.statements.StatementViewModel;

public final class StatementsActivity_MembersInjector implements MembersInjector<StatementsActivity> {

  private final javax.inject.Provider<StatementViewModel> viewModelProvider;

  public StatementsActivity_MembersInjector(javax.inject.Provider<StatementViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StatementsActivity> create(
      javax.inject.Provider<StatementViewModel> viewModelProvider) {
    return new StatementsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(StatementsActivity instance, StatementViewModel viewModel) {
    // Overwrites any earlier value, with no null check on either argument.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(StatementsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
