/*
 * Sets the viewModel of a HelpScreenBottomSheetDialog. The constructor and create only keep a
 * Provider of HelpScreenBottomSheetViewModel; injectMembers reads it, and injectViewModel stores
 * the value in the dialog.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpScreenBottomSheetDialog_MembersInjector implements MembersInjector<HelpScreenBottomSheetDialog> {
  private final Provider<HelpScreenBottomSheetViewModel> viewModelProvider;

  public HelpScreenBottomSheetDialog_MembersInjector(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpScreenBottomSheetDialog> create(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    return new HelpScreenBottomSheetDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpScreenBottomSheetDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a ready view model can be placed in the dialog without going through a Provider;
   * passing null is not rejected.
   */
  public static void injectViewModel(HelpScreenBottomSheetDialog instance, HelpScreenBottomSheetViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
