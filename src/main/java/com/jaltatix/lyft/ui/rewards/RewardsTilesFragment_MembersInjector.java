/*
 * Sets a RewardsTilesFragment's viewModel from a held RewardsTilesViewModel provider. Create or
 * the constructor stores the provider, and each injectMembers call gets one value and routes it
 * through the static injectViewModel.
 */
package com.jaltatix.lyft.ui.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel;

public final class RewardsTilesFragment_MembersInjector implements MembersInjector<RewardsTilesFragment> {
  private final Provider<RewardsTilesViewModel> viewModelProvider;

  public RewardsTilesFragment_MembersInjector(
      Provider<RewardsTilesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RewardsTilesFragment> create(
      Provider<RewardsTilesViewModel> viewModelProvider) {
    return new RewardsTilesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RewardsTilesFragment instance) {
    // There is one get per call, so injecting twice replaces the first view model with a second
    // provider result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RewardsTilesFragment instance,
      RewardsTilesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
