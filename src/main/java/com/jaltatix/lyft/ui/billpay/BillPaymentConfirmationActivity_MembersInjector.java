/*
 * Gives a BillPaymentConfirmationActivity its viewModel, a BillPaymentConfirmationViewModel taken
 * from the provider kept since construction. injectMembers reads the provider once per call and
 * routes the value through injectViewModel, the only place this injector writes the field.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentConfirmationActivity_MembersInjector implements MembersInjector<BillPaymentConfirmationActivity> {
  private final Provider<BillPaymentConfirmationViewModel> viewModelProvider;

  public BillPaymentConfirmationActivity_MembersInjector(Provider<BillPaymentConfirmationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillPaymentConfirmationActivity> create(Provider<BillPaymentConfirmationViewModel> viewModelProvider) {
    return new BillPaymentConfirmationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BillPaymentConfirmationActivity instance, BillPaymentConfirmationViewModel viewModel) {
    // This direct assignment compiles only because the activity's field is reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
