/*
 * Supplies a HighYieldTransactionDateFilterBottomSheet with its viewModel field, a
 * HighYieldTransactionViewModel taken from a Provider fixed at construction. injectMembers
 * requests the value and hands it to the static injectViewModel, which writes the field directly
 * and can also be called on its own.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;

public final class HighYieldTransactionDateFilterBottomSheet_MembersInjector implements MembersInjector<HighYieldTransactionDateFilterBottomSheet> {
  private final Provider<HighYieldTransactionViewModel> viewModelProvider;

  public HighYieldTransactionDateFilterBottomSheet_MembersInjector(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldTransactionDateFilterBottomSheet> create(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    // Wraps the constructor and returns the interface type, so callers depend only on
    // injectMembers.
    return new HighYieldTransactionDateFilterBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldTransactionDateFilterBottomSheet instance) {
    // The value is fetched at injection time, once per call, so injecting again replaces the
    // field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldTransactionDateFilterBottomSheet instance,
      HighYieldTransactionViewModel viewModel) {
    // Stores the argument as is, null included.
    instance.viewModel = viewModel;
  }
}
