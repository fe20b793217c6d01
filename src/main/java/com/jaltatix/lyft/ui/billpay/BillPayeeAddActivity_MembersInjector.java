/*
 * Sets the BillPayeeAddViewModel field of a BillPayeeAddActivity for Dagger. injectMembers asks
 * the provider for a value on every call, so whether each activity gets a new view model depends
 * on how that binding is scoped. injectBillPayeeAddViewModel writes the field directly, so the
 * field cannot be private.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPayeeAddActivity_MembersInjector implements MembersInjector<BillPayeeAddActivity> {
  private final Provider<BillPayeeAddViewModel> billPayeeAddViewModelProvider;

  public BillPayeeAddActivity_MembersInjector(Provider<BillPayeeAddViewModel> billPayeeAddViewModelProvider) {
    this.billPayeeAddViewModelProvider = billPayeeAddViewModelProvider;
  }

  public static MembersInjector<BillPayeeAddActivity> create(Provider<BillPayeeAddViewModel> billPayeeAddViewModelProvider) {
    return new BillPayeeAddActivity_MembersInjector(billPayeeAddViewModelProvider);
  }

  @Override
  public void injectMembers(BillPayeeAddActivity instance) {
    injectBillPayeeAddViewModel(instance, billPayeeAddViewModelProvider.get());
  }

  public static void injectBillPayeeAddViewModel(BillPayeeAddActivity instance, BillPayeeAddViewModel billPayeeAddViewModel) {
    instance.billPayeeAddViewModel = billPayeeAddViewModel;
  }
}
