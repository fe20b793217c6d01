/*
 * Assigns a NotificationDetailsActivity's viewModel a PushNotificationsViewModel read from a raw
 * javax.inject Provider, implementing Dagger's MembersInjector. Nothing is fetched at
 * construction; each injectMembers call invokes get() once and stores the result through the
 * static injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

public final class NotificationDetailsActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public NotificationDetailsActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new NotificationDetailsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(NotificationDetailsActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * ClassCastException results if the argument is not a NotificationDetailsActivity, before the
   * provider is touched.
   */
  public void injectMembers(Object instance) {
    injectMembers((NotificationDetailsActivity) instance);
  }

  public void injectMembers(NotificationDetailsActivity instance) {
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
