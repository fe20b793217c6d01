/*
 * Assigns BillPaymentListActivity's billPaymentListViewModel for Dagger. The injector keeps one
 * Provider. injectMembers calls get on it and sends the result to injectBillPaymentListViewModel,
 * the static setter that does the write and can be called without an injector.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentListActivity_MembersInjector implements MembersInjector<BillPaymentListActivity> {
  private final Provider<BillPaymentListViewModel> billPaymentListViewModelProvider;

  public BillPaymentListActivity_MembersInjector(Provider<BillPaymentListViewModel> billPaymentListViewModelProvider) {
    this.billPaymentListViewModelProvider = billPaymentListViewModelProvider;
  }

  public static MembersInjector<BillPaymentListActivity> create(Provider<BillPaymentListViewModel> billPaymentListViewModelProvider) {
    return new BillPaymentListActivity_MembersInjector(billPaymentListViewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentListActivity instance) {
    // The injector caches nothing, so any sharing of the instance across activities comes from the
    // provider's binding alone.
    injectBillPaymentListViewModel(instance, billPaymentListViewModelProvider.get());
  }

  public static void injectBillPaymentListViewModel(BillPaymentListActivity instance, BillPaymentListViewModel billPaymentListViewModel) {
    instance.billPaymentListViewModel = billPaymentListViewModel;
  }
}
