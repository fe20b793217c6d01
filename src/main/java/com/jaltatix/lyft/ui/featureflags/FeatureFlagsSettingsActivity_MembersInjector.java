/*
 * Fills the viewModel field of a FeatureFlagsSettingsActivity with a FeaturesViewModel. The
 * provider passed to the constructor or create is stored once. Each injectMembers call asks it for
 * a value and routes that value through the static injectViewModel.
 */
package com.jaltatix.lyft.ui.featureflags;

import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModel;

public final class FeatureFlagsSettingsActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public FeatureFlagsSettingsActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new FeatureFlagsSettingsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast lets the untyped MembersInjector entry point reach the typed overload below.
    injectMembers((FeatureFlagsSettingsActivity) instance);
  }

  public void injectMembers(FeatureFlagsSettingsActivity instance) {
    injectViewModel(instance, (FeaturesViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(FeatureFlagsSettingsActivity instance,
      FeaturesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
