/*
 * Injects an OCTTransactionDetailViewModel into the viewModel field of an
 * OCTTransactionDetailBottomSheet, implementing Dagger's MembersInjector over a single raw
 * javax.inject Provider. Each injectMembers call performs one get(), casts it and passes it to
 * injectViewModel.
 */
package com.jaltatix.lyft.ui.sendmoney.oct;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel;

public final class OCTTransactionDetailBottomSheet_MembersInjector implements MembersInjector {
  /**
   * Final and set only in the constructor; a null passed there surfaces as a NullPointerException
   * on the first injectMembers call.
   */
  private final javax.inject.Provider viewModelProvider;

  public OCTTransactionDetailBottomSheet_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new OCTTransactionDetailBottomSheet_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(OCTTransactionDetailBottomSheet instance,
      OCTTransactionDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((OCTTransactionDetailBottomSheet) instance);
  }

  public void injectMembers(OCTTransactionDetailBottomSheet instance) {
    injectViewModel(instance, (OCTTransactionDetailViewModel) viewModelProvider.get());
  }
}
