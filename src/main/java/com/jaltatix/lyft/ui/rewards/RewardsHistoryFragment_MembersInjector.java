/*
 * Injects a RewardsHistoryViewModel into a RewardsHistoryFragment. The provider passed at
 * construction is stored, and injectMembers reads one value from it per call and writes it to the
 * fragment's viewModel field through injectViewModel.
 */
package com.jaltatix.lyft.ui.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModel;

public final class RewardsHistoryFragment_MembersInjector implements MembersInjector<RewardsHistoryFragment> {
  private final Provider<RewardsHistoryViewModel> viewModelProvider;

  public RewardsHistoryFragment_MembersInjector(
      Provider<RewardsHistoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RewardsHistoryFragment> create(
      Provider<RewardsHistoryViewModel> viewModelProvider) {
    return new RewardsHistoryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RewardsHistoryFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RewardsHistoryFragment instance,
      RewardsHistoryViewModel viewModel) {
    // The assignment is unchecked, so a null instance throws NullPointerException only after the
    // provider has already been called.
    instance.viewModel = viewModel;
  }
}
