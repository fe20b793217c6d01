/*
 * Writes a HighYieldTransactionViewModel, taken from a Provider held since construction, into the
 * viewModel field of a HighYieldTransactionMainActivity. injectMembers fetches the value and
 * delegates to the static injectViewModel, which is the only place the field is assigned.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;

public final class HighYieldTransactionMainActivity_MembersInjector implements MembersInjector<HighYieldTransactionMainActivity> {
  private final Provider<HighYieldTransactionViewModel> viewModelProvider;

  public HighYieldTransactionMainActivity_MembersInjector(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldTransactionMainActivity> create(
      Provider<HighYieldTransactionViewModel> viewModelProvider) {
    // Returns a new injector typed as MembersInjector, storing the provider unchanged.
    return new HighYieldTransactionMainActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldTransactionMainActivity instance) {
    // The provider is asked on every injection, not cached here, so repeat injections may store
    // different values.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldTransactionMainActivity instance,
      HighYieldTransactionViewModel viewModel) {
    // Direct write with no null check.
    instance.viewModel = viewModel;
  }
}
