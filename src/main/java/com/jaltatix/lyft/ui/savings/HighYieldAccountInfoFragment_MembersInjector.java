/*
 * Sets the viewModel field of a HighYieldAccountInfoFragment to a HighSavingsAccountViewModel
 * supplied by a stored Provider. injectMembers obtains the value and hands it to the static
 * injectViewModel, which callers can also use directly to set the field.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class HighYieldAccountInfoFragment_MembersInjector implements MembersInjector<HighYieldAccountInfoFragment> {
  private final Provider<HighSavingsAccountViewModel> viewModelProvider;

  public HighYieldAccountInfoFragment_MembersInjector(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldAccountInfoFragment> create(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    return new HighYieldAccountInfoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldAccountInfoFragment instance) {
    // One get() per injection, and a repeat injection replaces the field with the new value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldAccountInfoFragment instance,
      HighSavingsAccountViewModel viewModel) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.viewModel = viewModel;
  }
}
