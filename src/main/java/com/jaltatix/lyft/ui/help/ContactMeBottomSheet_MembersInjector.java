/*
 * Sets the HelpScreenBottomSheetViewModel on a ContactMeBottomSheet. create and the constructor
 * keep the Provider; injectMembers asks it for a value, and injectViewModel assigns that value to
 * the sheet's viewModel field.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactMeBottomSheet_MembersInjector implements MembersInjector<ContactMeBottomSheet> {
  private final Provider<HelpScreenBottomSheetViewModel> viewModelProvider;

  public ContactMeBottomSheet_MembersInjector(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContactMeBottomSheet> create(Provider<HelpScreenBottomSheetViewModel> viewModelProvider) {
    return new ContactMeBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ContactMeBottomSheet instance) {
    // Each call reads the provider anew and overwrites any view model the sheet already holds.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ContactMeBottomSheet instance, HelpScreenBottomSheetViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
