/*
 * Injects a HelpScreenBottomSheetViewModel into a ContactMeNewBottomSheet, the same view model
 * type that ContactMeBottomSheet and HelpScreenBottomSheetDialog receive. The held Provider is
 * read in injectMembers, and the value is assigned through injectViewModel.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactMeNewBottomSheet_MembersInjector implements MembersInjector<ContactMeNewBottomSheet> {
  private final Provider<HelpScreenBottomSheetViewModel> viewModelProvider;

  public ContactMeNewBottomSheet_MembersInjector(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactMeNewBottomSheet> create(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    return new ContactMeNewBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ContactMeNewBottomSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ContactMeNewBottomSheet instance, HelpScreenBottomSheetViewModel viewModel) {
    // The field is written directly, so it must stay visible within this package.
    instance.viewModel = viewModel;
  }
}
