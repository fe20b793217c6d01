package com.jaltatix.lyft.ui.taxforms;

import M6.a_2;

import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel;

public final class TaxFormsListActivity_MembersInjector implements a_2<TaxFormsListActivity> {

  private final f7.a_2<TaxFormsViewModel> viewModelProvider;

  public TaxFormsListActivity_MembersInjector(f7.a_2<TaxFormsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<TaxFormsListActivity> create(
      f7.a_2<TaxFormsViewModel> viewModelProvider) {
    return new TaxFormsListActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(TaxFormsListActivity instance, TaxFormsViewModel viewModel) {
    // Direct assignment needs a non-private field, and null is stored as given.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TaxFormsListActivity instance) {
    // The provider is consulted per call, not stored as a value, so re-injection overwrites the
    // field.
    injectViewModel(instance, viewModelProvider.get());
  }
}
