/*
 * Fills the billPayeeSearchViewModel field of a BillPayeeSearchActivity. The instance passed to
 * create supplies the view model, and injectMembers fetches one from it per call. The static
 * injectBillPayeeSearchViewModel can also be called alone to put in a view model obtained some
 * other way.
 */
package com.jaltatix.lyft.ui.billpay;

import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPayeeSearchActivity_MembersInjector implements MembersInjector<BillPayeeSearchActivity> {
  private final Provider<BillPayeeSearchViewModel> billPayeeSearchViewModelProvider;

  public BillPayeeSearchActivity_MembersInjector(Provider<BillPayeeSearchViewModel> billPayeeSearchViewModelProvider) {
    this.billPayeeSearchViewModelProvider = billPayeeSearchViewModelProvider;
  }

  public static MembersInjector<BillPayeeSearchActivity> create(Provider<BillPayeeSearchViewModel> billPayeeSearchViewModelProvider) {
    return new BillPayeeSearchActivity_MembersInjector(billPayeeSearchViewModelProvider);
  }

  @Override
  public void injectMembers(BillPayeeSearchActivity instance) {
    // Each call draws from the provider again, so injecting the same activity twice replaces the
    // field with whatever the provider returns the second time.
    injectBillPayeeSearchViewModel(instance, billPayeeSearchViewModelProvider.get());
  }

  public static void injectBillPayeeSearchViewModel(BillPayeeSearchActivity instance, BillPayeeSearchViewModel billPayeeSearchViewModel) {
    instance.billPayeeSearchViewModel = billPayeeSearchViewModel;
  }
}
