/*
 * Sets the viewModel field of a ConfirmAccountDetailsActivity. The constructor and create only
 * store a Provider; injectMembers takes one value from it and hands it to injectViewModel.
 */
package com.jaltatix.lyft.ui.forgot;

import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmAccountDetailsActivity_MembersInjector implements MembersInjector<ConfirmAccountDetailsActivity> {
  private final Provider<ConfirmAccountDetailsViewModel> viewModelProvider;

  public ConfirmAccountDetailsActivity_MembersInjector(Provider<ConfirmAccountDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmAccountDetailsActivity> create(Provider<ConfirmAccountDetailsViewModel> viewModelProvider) {
    return new ConfirmAccountDetailsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmAccountDetailsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmAccountDetailsActivity instance, ConfirmAccountDetailsViewModel viewModel) {
    // This is a direct field write with no null check, so the activity's field cannot be private.
    // Callers may also use this static method with a ready value.
    instance.viewModel = viewModel;
  }
}
