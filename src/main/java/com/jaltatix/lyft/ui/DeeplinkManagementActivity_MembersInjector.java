/*
 * Supplies a DeeplinkManagementActivity with a SplashViewModel. injectMembers takes one view model
 * from the stored provider and hands it to injectViewModel. That method writes the view model
 * straight into the activity's viewModel field without a null check. The static setter can also be
 * used alone to set that field.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.splash.SplashViewModel;

public final class DeeplinkManagementActivity_MembersInjector implements MembersInjector<DeeplinkManagementActivity> {
  private final Provider<SplashViewModel> viewModelProvider;

  public DeeplinkManagementActivity_MembersInjector(Provider<SplashViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeeplinkManagementActivity> create(
      Provider<SplashViewModel> viewModelProvider) {
    return new DeeplinkManagementActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeeplinkManagementActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DeeplinkManagementActivity instance,
      SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
