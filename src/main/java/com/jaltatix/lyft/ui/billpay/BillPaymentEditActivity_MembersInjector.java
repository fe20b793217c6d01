/*
 * Injects a BillPaymentEditViewModel into the viewModel field of BillPaymentEditActivity. The
 * constructor stores the provider. Each injectMembers call pulls one instance and passes it to
 * injectViewModel, which writes the field directly.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentEditActivity_MembersInjector implements MembersInjector<BillPaymentEditActivity> {
  private final Provider<BillPaymentEditViewModel> viewModelProvider;

  public BillPaymentEditActivity_MembersInjector(Provider<BillPaymentEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillPaymentEditActivity> create(Provider<BillPaymentEditViewModel> viewModelProvider) {
    return new BillPaymentEditActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentEditActivity instance) {
    // Each call asks the provider again rather than reusing an earlier instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BillPaymentEditActivity instance, BillPaymentEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
