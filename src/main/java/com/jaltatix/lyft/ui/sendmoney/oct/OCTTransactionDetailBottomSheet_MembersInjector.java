package com.jaltatix.lyft.ui.sendmoney.oct;

import M6.a_2;

import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel;

/**
 * Injects a bottom sheet, not an activity. Its viewModel field must stay writable from this
 * package.
 */
public final class OCTTransactionDetailBottomSheet_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public OCTTransactionDetailBottomSheet_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new OCTTransactionDetailBottomSheet_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(OCTTransactionDetailBottomSheet instance,
      OCTTransactionDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((OCTTransactionDetailBottomSheet) instance);
  }

  /**
   * Each call fetches a new result from the provider and overwrites any model already present.
   */
  public void injectMembers(OCTTransactionDetailBottomSheet instance) {
    injectViewModel(instance, (OCTTransactionDetailViewModel) viewModelProvider.get());
  }
}
