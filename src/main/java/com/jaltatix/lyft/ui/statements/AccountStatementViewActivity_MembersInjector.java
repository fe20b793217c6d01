package com.jaltatix.lyft.ui.statements;

import M6.a_2;

import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel;

public final class AccountStatementViewActivity_MembersInjector implements
    a_2<AccountStatementViewActivity> {

  private final f7.a_2<DocumentRetrieverViewModel> viewModelProvider;

  public AccountStatementViewActivity_MembersInjector(
      f7.a_2<DocumentRetrieverViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<AccountStatementViewActivity> create(
      f7.a_2<DocumentRetrieverViewModel> viewModelProvider) {
    return new AccountStatementViewActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(AccountStatementViewActivity instance,
      DocumentRetrieverViewModel viewModel) {
    // This relies on a non-private field in this package, and null is not rejected.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AccountStatementViewActivity instance) {
    // Each call performs one get() and overwrites the field, so repeated injection leaves only the
    // last value.
    injectViewModel(instance, viewModelProvider.get());
  }
}
