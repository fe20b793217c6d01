/*
 * Gives a LegalActivity a DocumentRetrieverViewModel in its viewModel field: injectMembers reads
 * the held Provider, and injectViewModel performs the assignment.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  private final Provider<DocumentRetrieverViewModel> viewModelProvider;

  public LegalActivity_MembersInjector(Provider<DocumentRetrieverViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LegalActivity> create(Provider<DocumentRetrieverViewModel> viewModelProvider) {
    return new LegalActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LegalActivity instance) {
    // The provider is asked on each call, not at construction, so the injector can be built before
    // any view model exists.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LegalActivity instance, DocumentRetrieverViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
