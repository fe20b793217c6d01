/*
 * Injects a DocumentRetrieverViewModel into AccountStatementViewActivity, the only view model this
 * injector handles. Construction stores the provider without calling it, and injectMembers pulls
 * one value per call and assigns it via injectViewModel. Callers that supply the view model
 * themselves can use injectViewModel directly.
 */
package com.jaltatix.lyft.ui.statements;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel;

public final class AccountStatementViewActivity_MembersInjector implements
    MembersInjector<AccountStatementViewActivity> {

  /**
   * Queried lazily, only from injectMembers.
   */
  private final javax.inject.Provider<DocumentRetrieverViewModel> viewModelProvider;

  public AccountStatementViewActivity_MembersInjector(
      javax.inject.Provider<DocumentRetrieverViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountStatementViewActivity> create(
      javax.inject.Provider<DocumentRetrieverViewModel> viewModelProvider) {
    return new AccountStatementViewActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(AccountStatementViewActivity instance,
      DocumentRetrieverViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AccountStatementViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
