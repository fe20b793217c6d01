package com.jaltatix.lyft.ui.taxforms;

import M6.a_2;

import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;

public final class TaxFormDocumentViewActivity_MembersInjector implements
    a_2<TaxFormDocumentViewActivity> {

  private final f7.a_2<PdfViewActivityViewModel> viewModelProvider;

  public TaxFormDocumentViewActivity_MembersInjector(
      f7.a_2<PdfViewActivityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<TaxFormDocumentViewActivity> create(
      f7.a_2<PdfViewActivityViewModel> viewModelProvider) {
    return new TaxFormDocumentViewActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(TaxFormDocumentViewActivity instance,
      PdfViewActivityViewModel viewModel) {
    // The field must stay non-private, and null goes through unchecked.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(TaxFormDocumentViewActivity instance) {
    // get() is called at injection time on each call, so a later injection replaces the earlier
    // view model.
    injectViewModel(instance, viewModelProvider.get());
  }
}
