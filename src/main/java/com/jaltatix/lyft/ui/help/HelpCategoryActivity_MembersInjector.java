/*
 * Supplies a HelpCategoryActivity with a HelpCategoryViewModel, taken from the stored Provider
 * when injectMembers runs and assigned by injectViewModel.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpCategoryViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpCategoryActivity_MembersInjector implements MembersInjector<HelpCategoryActivity> {
  private final Provider<HelpCategoryViewModel> viewModelProvider;

  public HelpCategoryActivity_MembersInjector(Provider<HelpCategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpCategoryActivity> create(Provider<HelpCategoryViewModel> viewModelProvider) {
    return new HelpCategoryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpCategoryActivity instance) {
    // The provider is read here, not at construction, so creating the injector needs no view
    // model; a second call reads the provider again.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HelpCategoryActivity instance, HelpCategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
