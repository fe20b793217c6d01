/*
 * Supplies TaxFormsListActivity with a TaxFormsViewModel. injectMembers asks the provider stored
 * at construction for a value, and injectViewModel writes it to the activity's field.
 */
package com.jaltatix.lyft.ui.taxforms;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel;

public final class TaxFormsListActivity_MembersInjector implements MembersInjector<TaxFormsListActivity> {

  private final javax.inject.Provider<TaxFormsViewModel> viewModelProvider;

  public TaxFormsListActivity_MembersInjector(javax.inject.Provider<TaxFormsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaxFormsListActivity> create(
      javax.inject.Provider<TaxFormsViewModel> viewModelProvider) {
    return new TaxFormsListActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(TaxFormsListActivity instance, TaxFormsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TaxFormsListActivity instance) {
    // Each call fetches a fresh value from the provider and replaces whatever the field held.
    injectViewModel(instance, viewModelProvider.get());
  }
}
