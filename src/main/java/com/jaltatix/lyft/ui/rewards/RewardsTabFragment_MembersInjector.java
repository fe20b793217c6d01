/*
 * Injects a RewardsTabViewModel into a RewardsTabFragment. It keeps one provider and, on every
 * injectMembers call, takes a value from it and stores it in the fragment's viewModel field
 * through injectViewModel.
 */
package com.jaltatix.lyft.ui.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel;

public final class RewardsTabFragment_MembersInjector implements MembersInjector<RewardsTabFragment> {
  private final Provider<RewardsTabViewModel> viewModelProvider;

  public RewardsTabFragment_MembersInjector(Provider<RewardsTabViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RewardsTabFragment> create(
      Provider<RewardsTabViewModel> viewModelProvider) {
    return new RewardsTabFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RewardsTabFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RewardsTabFragment instance,
      RewardsTabViewModel viewModel) {
    // The field must be at least package-visible, because this class in the same package writes it
    // directly.
    instance.viewModel = viewModel;
  }
}
