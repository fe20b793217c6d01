/*
 * Dagger members injector for BillPayeeEditActivity. create wraps the provider, and each
 * injectMembers call takes one BillPayeeEditViewModel from it and assigns it through the static
 * helper.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPayeeEditActivity_MembersInjector implements MembersInjector<BillPayeeEditActivity> {
  private final Provider<BillPayeeEditViewModel> billPayeeEditViewModelProvider;

  public BillPayeeEditActivity_MembersInjector(Provider<BillPayeeEditViewModel> billPayeeEditViewModelProvider) {
    this.billPayeeEditViewModelProvider = billPayeeEditViewModelProvider;
  }

  public static MembersInjector<BillPayeeEditActivity> create(Provider<BillPayeeEditViewModel> billPayeeEditViewModelProvider) {
    return new BillPayeeEditActivity_MembersInjector(billPayeeEditViewModelProvider);
  }

  @Override
  public void injectMembers(BillPayeeEditActivity instance) {
    // This must run before the activity reads billPayeeEditViewModel. Until then the field holds
    // whatever the activity initialised it with.
    injectBillPayeeEditViewModel(instance, billPayeeEditViewModelProvider.get());
  }

  public static void injectBillPayeeEditViewModel(BillPayeeEditActivity instance, BillPayeeEditViewModel billPayeeEditViewModel) {
    // The field is written directly from this class in the same package, so it has to stay
    // non-private.
    instance.billPayeeEditViewModel = billPayeeEditViewModel;
  }
}
