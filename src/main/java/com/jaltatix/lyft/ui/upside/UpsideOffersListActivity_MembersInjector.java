/*
 * Writes an UpsideViewModel from a provider into the viewModel field of an
 * UpsideOffersListActivity.
 */
package com.jaltatix.lyft.ui.upside;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.upside.UpsideViewModel;

public final class UpsideOffersListActivity_MembersInjector implements MembersInjector<UpsideOffersListActivity> {
  private final Provider<UpsideViewModel> viewModelProvider;

  public UpsideOffersListActivity_MembersInjector(Provider<UpsideViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static alternative to the constructor; both just store the given provider.
   */
  public static MembersInjector<UpsideOffersListActivity> create(
      Provider<UpsideViewModel> viewModelProvider) {
    return new UpsideOffersListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UpsideOffersListActivity instance) {
    // One get() per injection; UpsideRewardDetailActivity's injector takes the same view-model
    // type, and whether both get one shared instance depends on the provider passed in.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(UpsideOffersListActivity instance,
      UpsideViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
