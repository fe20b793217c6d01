/*
 * Writes a MoveMoneyViewModel and a HighSavingsAccountViewModel into a MoveMoneyFragment's fields.
 * The two providers are fixed at construction. On every call, injectMembers asks each provider for
 * a value and routes it through the matching static setter; callers can also use those setters
 * directly to set one field without a provider.
 */
package com.jaltatix.lyft.ui.movemoney;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel;

public final class MoveMoneyFragment_MembersInjector implements MembersInjector<MoveMoneyFragment> {
  private final Provider<MoveMoneyViewModel> viewModelProvider;

  private final Provider<HighSavingsAccountViewModel> savingsViewModelProvider;

  public MoveMoneyFragment_MembersInjector(Provider<MoveMoneyViewModel> viewModelProvider,
      Provider<HighSavingsAccountViewModel> savingsViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.savingsViewModelProvider = savingsViewModelProvider;
  }

  public static MembersInjector<MoveMoneyFragment> create(
      Provider<MoveMoneyViewModel> viewModelProvider,
      Provider<HighSavingsAccountViewModel> savingsViewModelProvider) {
    return new MoveMoneyFragment_MembersInjector(viewModelProvider, savingsViewModelProvider);
  }

  @Override
  public void injectMembers(MoveMoneyFragment instance) {
    // Values are fetched in field order, so with a null instance the first get still runs before
    // the assignment throws NullPointerException.
    injectViewModel(instance, viewModelProvider.get());
    injectSavingsViewModel(instance, savingsViewModelProvider.get());
  }

  public static void injectViewModel(MoveMoneyFragment instance, MoveMoneyViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSavingsViewModel(MoveMoneyFragment instance,
      HighSavingsAccountViewModel savingsViewModel) {
    instance.savingsViewModel = savingsViewModel;
  }
}
