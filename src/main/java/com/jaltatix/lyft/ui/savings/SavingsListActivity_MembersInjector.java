/*
 * Gives a SavingsListActivity two fields from stored Providers: viewModel from a
 * SavingsListViewModel provider and highSavingsViewModel from a HighSavingsAccountViewModel
 * provider. injectMembers calls get() on each provider in turn and routes each value through its
 * own static setter, so either field can also be set alone.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel;

public final class SavingsListActivity_MembersInjector implements MembersInjector<SavingsListActivity> {
  private final Provider<SavingsListViewModel> viewModelProvider;

  /**
   * Kept separate from viewModelProvider, so each field gets its own source and type.
   */
  private final Provider<HighSavingsAccountViewModel> highSavingsViewModelProvider;

  public SavingsListActivity_MembersInjector(Provider<SavingsListViewModel> viewModelProvider,
      Provider<HighSavingsAccountViewModel> highSavingsViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.highSavingsViewModelProvider = highSavingsViewModelProvider;
  }

  public static MembersInjector<SavingsListActivity> create(
      Provider<SavingsListViewModel> viewModelProvider,
      Provider<HighSavingsAccountViewModel> highSavingsViewModelProvider) {
    // The constructor parameters are positional; swapping them would not compile because the
    // provider types differ.
    return new SavingsListActivity_MembersInjector(viewModelProvider, highSavingsViewModelProvider);
  }

  @Override
  public void injectMembers(SavingsListActivity instance) {
    // The first field is assigned before the second provider is consulted, so a failure in
    // highSavingsViewModelProvider.get() leaves the activity half-injected with only viewModel
    // set.
    injectViewModel(instance, viewModelProvider.get());
    injectHighSavingsViewModel(instance, highSavingsViewModelProvider.get());
  }

  public static void injectViewModel(SavingsListActivity instance, SavingsListViewModel viewModel) {
    // Writes the argument directly, null included.
    instance.viewModel = viewModel;
  }

  public static void injectHighSavingsViewModel(SavingsListActivity instance,
      HighSavingsAccountViewModel highSavingsViewModel) {
    // Same direct write for the second field; the field must not be private for this assignment to
    // compile.
    instance.highSavingsViewModel = highSavingsViewModel;
  }
}
