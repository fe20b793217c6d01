/*
 * Gives a HelpContactSupportActivity the HelpScreenBottomSheetViewModel type that the help bottom
 * sheets in this package also receive. injectMembers pulls one value from the held Provider and
 * passes it to injectViewModel for the field write.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpContactSupportActivity_MembersInjector implements MembersInjector<HelpContactSupportActivity> {
  private final Provider<HelpScreenBottomSheetViewModel> viewModelProvider;

  public HelpContactSupportActivity_MembersInjector(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpContactSupportActivity> create(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    return new HelpContactSupportActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpContactSupportActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HelpContactSupportActivity instance, HelpScreenBottomSheetViewModel viewModel) {
    // There is no null check, and the activity's field must not be private for this write to
    // compile.
    instance.viewModel = viewModel;
  }
}
