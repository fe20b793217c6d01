/*
 * Gives an InfoWithTitleDialog its InterceptDialogViewModel by assigning the dialog's viewModel
 * field from a provider.
 */
package com.jaltatix.lyft.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel;

public final class InfoWithTitleDialog_MembersInjector implements MembersInjector<InfoWithTitleDialog> {
  private final Provider<InterceptDialogViewModel> viewModelProvider;

  public InfoWithTitleDialog_MembersInjector(
      Provider<InterceptDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InfoWithTitleDialog> create(
      Provider<InterceptDialogViewModel> viewModelProvider) {
    return new InfoWithTitleDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InfoWithTitleDialog instance) {
    // Calls get() on every injection and routes the result through the static setter below.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Usable without an injector instance, for example to hand the dialog a chosen
   * InterceptDialogViewModel; the last write wins.
   */
  public static void injectViewModel(InfoWithTitleDialog instance,
      InterceptDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
