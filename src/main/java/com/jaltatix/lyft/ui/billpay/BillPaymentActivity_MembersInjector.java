/*
 * Fills BillPaymentActivity's billPaymentViewModel from a stored Provider. The constructor and
 * create build the same injector. injectMembers fetches an instance and hands the write to the
 * static injectBillPaymentViewModel, which can also be called on its own with any view model.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentActivity_MembersInjector implements MembersInjector<BillPaymentActivity> {
  private final Provider<BillPaymentViewModel> billPaymentViewModelProvider;

  public BillPaymentActivity_MembersInjector(Provider<BillPaymentViewModel> billPaymentViewModelProvider) {
    this.billPaymentViewModelProvider = billPaymentViewModelProvider;
  }

  public static MembersInjector<BillPaymentActivity> create(Provider<BillPaymentViewModel> billPaymentViewModelProvider) {
    return new BillPaymentActivity_MembersInjector(billPaymentViewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentActivity instance) {
    injectBillPaymentViewModel(instance, billPaymentViewModelProvider.get());
  }

  public static void injectBillPaymentViewModel(BillPaymentActivity instance, BillPaymentViewModel billPaymentViewModel) {
    // This is a plain field write, so a second injection overwrites the first view model.
    instance.billPaymentViewModel = billPaymentViewModel;
  }
}
