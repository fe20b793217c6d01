package com.jaltatix.lyft.ui.statements;

import M6.a_2;

import com.jaltatix.core.viewmodel.statements.StatementViewModel;

public final class StatementsActivity_MembersInjector implements a_2<StatementsActivity> {

  private final f7.a_2<StatementViewModel> viewModelProvider;

  public StatementsActivity_MembersInjector(f7.a_2<StatementViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<StatementsActivity> create(
      f7.a_2<StatementViewModel> viewModelProvider) {
    return new StatementsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(StatementsActivity instance, StatementViewModel viewModel) {
    // This writes the field directly, so it must stay non-private, and null is kept.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(StatementsActivity instance) {
    // get() runs per injection, never in the constructor, so a repeat call replaces the field.
    injectViewModel(instance, viewModelProvider.get());
  }
}
