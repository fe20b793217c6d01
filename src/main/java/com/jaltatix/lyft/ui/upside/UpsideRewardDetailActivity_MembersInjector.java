/*
 * Writes an UpsideViewModel from a provider into the viewModel field of an
 * UpsideRewardDetailActivity.
 */
package com.jaltatix.lyft.ui.upside;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.upside.UpsideViewModel;

public final class UpsideRewardDetailActivity_MembersInjector implements MembersInjector<UpsideRewardDetailActivity> {
  /**
   * The injector's only state, so it may be reused for any number of activities.
   */
  private final Provider<UpsideViewModel> viewModelProvider;

  public UpsideRewardDetailActivity_MembersInjector(Provider<UpsideViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UpsideRewardDetailActivity> create(
      Provider<UpsideViewModel> viewModelProvider) {
    return new UpsideRewardDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UpsideRewardDetailActivity instance) {
    // The provider is read here, at injection time, so a view model is only obtained once an
    // activity is injected.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(UpsideRewardDetailActivity instance,
      UpsideViewModel viewModel) {
    // Plain assignment; a null argument leaves the field null.
    instance.viewModel = viewModel;
  }
}
