/*
 * Sets the viewModel field of a SavingsMoneyTransferActivity to a SavingsTransferViewModel
 * obtained from a stored Provider. The constructor or create keeps the provider, and injectMembers
 * fetches one value per call and passes it to the static injectViewModel, which does the
 * assignment.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel;

public final class SavingsMoneyTransferActivity_MembersInjector implements MembersInjector<SavingsMoneyTransferActivity> {
  private final Provider<SavingsTransferViewModel> viewModelProvider;

  public SavingsMoneyTransferActivity_MembersInjector(
      Provider<SavingsTransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SavingsMoneyTransferActivity> create(
      Provider<SavingsTransferViewModel> viewModelProvider) {
    // Same as the constructor but returned as the MembersInjector interface.
    return new SavingsMoneyTransferActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SavingsMoneyTransferActivity instance) {
    // Each injection calls get() once; injecting again replaces the stored value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SavingsMoneyTransferActivity instance,
      SavingsTransferViewModel viewModel) {
    // No null check; the field must be accessible from this package.
    instance.viewModel = viewModel;
  }
}
