/*
 * Injects a PdfViewActivityViewModel into a PdfViewActivity. The single provider is kept from
 * construction, and injectMembers calls its get() once per injection. The result goes to
 * injectViewModel, a static setter that assigns the viewModel field directly. It can be called
 * separately, for instance to supply a substitute view model.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;

public final class PdfViewActivity_MembersInjector implements MembersInjector<PdfViewActivity> {
  private final Provider<PdfViewActivityViewModel> viewModelProvider;

  public PdfViewActivity_MembersInjector(Provider<PdfViewActivityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PdfViewActivity> create(
      Provider<PdfViewActivityViewModel> viewModelProvider) {
    return new PdfViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PdfViewActivity instance,
      PdfViewActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
