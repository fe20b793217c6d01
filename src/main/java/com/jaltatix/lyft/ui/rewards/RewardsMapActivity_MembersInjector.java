/*
 * Fills a RewardsMapActivity with both a RewardsMapViewModel and an UpsideViewModel. Each comes
 * from its own provider, kept since construction. injectMembers requests them in that order and
 * passes each to a static setter that writes one field.
 */
package com.jaltatix.lyft.ui.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel;
import com.jaltatix.core.viewmodel.upside.UpsideViewModel;

public final class RewardsMapActivity_MembersInjector implements MembersInjector<RewardsMapActivity> {
  /**
   * This provider is the source of the activity's viewModel field and is read on every
   * injectMembers call.
   */
  private final Provider<RewardsMapViewModel> viewModelProvider;

  private final Provider<UpsideViewModel> upsideViewModelProvider;

  public RewardsMapActivity_MembersInjector(Provider<RewardsMapViewModel> viewModelProvider,
      Provider<UpsideViewModel> upsideViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.upsideViewModelProvider = upsideViewModelProvider;
  }

  public static MembersInjector<RewardsMapActivity> create(
      Provider<RewardsMapViewModel> viewModelProvider,
      Provider<UpsideViewModel> upsideViewModelProvider) {
    return new RewardsMapActivity_MembersInjector(viewModelProvider, upsideViewModelProvider);
  }

  @Override
  public void injectMembers(RewardsMapActivity instance) {
    // The order matters only on failure: if the map view-model provider throws, upsideViewModel is
    // left untouched.
    injectViewModel(instance, viewModelProvider.get());
    injectUpsideViewModel(instance, upsideViewModelProvider.get());
  }

  public static void injectViewModel(RewardsMapActivity instance,
      RewardsMapViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectUpsideViewModel(RewardsMapActivity instance,
      UpsideViewModel upsideViewModel) {
    instance.upsideViewModel = upsideViewModel;
  }
}
