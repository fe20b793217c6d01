/*
 * Sets the billPayeeSelectViewModel field of a BillPayeeSelectActivity through Dagger's
 * MembersInjector interface. The provider passed to the constructor or to create is kept, and each
 * injectMembers call takes one view model from it and passes it to the static setter.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPayeeSelectActivity_MembersInjector implements MembersInjector<BillPayeeSelectActivity> {
  private final Provider<BillPayeeSelectViewModel> billPayeeSelectViewModelProvider;

  public BillPayeeSelectActivity_MembersInjector(Provider<BillPayeeSelectViewModel> billPayeeSelectViewModelProvider) {
    this.billPayeeSelectViewModelProvider = billPayeeSelectViewModelProvider;
  }

  public static MembersInjector<BillPayeeSelectActivity> create(Provider<BillPayeeSelectViewModel> billPayeeSelectViewModelProvider) {
    return new BillPayeeSelectActivity_MembersInjector(billPayeeSelectViewModelProvider);
  }

  @Override
  public void injectMembers(BillPayeeSelectActivity instance) {
    // The provider is asked again on every call, so whether separate activities share one view
    // model depends on how it is bound.
    injectBillPayeeSelectViewModel(instance, billPayeeSelectViewModelProvider.get());
  }

  public static void injectBillPayeeSelectViewModel(BillPayeeSelectActivity instance, BillPayeeSelectViewModel billPayeeSelectViewModel) {
    instance.billPayeeSelectViewModel = billPayeeSelectViewModel;
  }
}
