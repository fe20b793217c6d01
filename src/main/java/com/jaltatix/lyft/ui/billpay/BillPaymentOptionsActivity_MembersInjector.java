/*
 * Supplies BillPaymentOptionsActivity with a BillPaymentOptionsViewModel. The provider given to
 * create or the constructor is stored once in a final field. injectMembers takes an instance from
 * it on each call and hands it to injectViewModel, which assigns the field directly.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPaymentOptionsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentOptionsActivity_MembersInjector implements MembersInjector<BillPaymentOptionsActivity> {
  private final Provider<BillPaymentOptionsViewModel> viewModelProvider;

  public BillPaymentOptionsActivity_MembersInjector(Provider<BillPaymentOptionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillPaymentOptionsActivity> create(Provider<BillPaymentOptionsViewModel> viewModelProvider) {
    return new BillPaymentOptionsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillPaymentOptionsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BillPaymentOptionsActivity instance, BillPaymentOptionsViewModel viewModel) {
    // This replaces any view model already in the field.
    instance.viewModel = viewModel;
  }
}
