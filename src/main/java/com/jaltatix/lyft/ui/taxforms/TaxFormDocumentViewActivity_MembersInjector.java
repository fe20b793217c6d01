/*
 * Injects a PdfViewActivityViewModel into TaxFormDocumentViewActivity. The stored provider is
 * consulted only when injectMembers runs, and the resulting object goes through the static
 * injectViewModel. Callers that already hold a view model can use that setter and skip the
 * provider.
 */
package com.jaltatix.lyft.ui.taxforms;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;

public final class TaxFormDocumentViewActivity_MembersInjector implements
    MembersInjector<TaxFormDocumentViewActivity> {

  private final javax.inject.Provider<PdfViewActivityViewModel> viewModelProvider;

  public TaxFormDocumentViewActivity_MembersInjector(
      javax.inject.Provider<PdfViewActivityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaxFormDocumentViewActivity> create(
      javax.inject.Provider<PdfViewActivityViewModel> viewModelProvider) {
    return new TaxFormDocumentViewActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(TaxFormDocumentViewActivity instance,
      PdfViewActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TaxFormDocumentViewActivity instance) {
    // If the provider returns null, the field is left null.
    injectViewModel(instance, viewModelProvider.get());
  }
}
