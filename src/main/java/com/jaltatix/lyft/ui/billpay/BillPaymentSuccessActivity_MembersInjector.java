/*
 * Sets the viewModel field of BillPaymentSuccessActivity to a BillPaymentEditViewModel, the same
 * type that BillPaymentEditActivity's injector supplies. The stored provider is queried on each
 * injectMembers call, and its result is passed to injectViewModel.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentSuccessActivity_MembersInjector implements MembersInjector<BillPaymentSuccessActivity> {
  private final Provider<BillPaymentEditViewModel> viewModelProvider;

  public BillPaymentSuccessActivity_MembersInjector(Provider<BillPaymentEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillPaymentSuccessActivity> create(Provider<BillPaymentEditViewModel> viewModelProvider) {
    return new BillPaymentSuccessActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentSuccessActivity instance) {
    // Whether this screen and the edit screen get one shared instance depends only on the
    // provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BillPaymentSuccessActivity instance, BillPaymentEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
