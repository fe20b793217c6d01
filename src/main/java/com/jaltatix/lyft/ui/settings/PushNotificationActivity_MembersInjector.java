/*
 * Gives a PushNotificationActivity a PushNotificationsViewModel in its viewModel field,
 * implementing Dagger's MembersInjector over one stored Provider. The provider is queried only
 * when injectMembers runs, once per call, and the result goes through the static injectViewModel.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

public final class PushNotificationActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public PushNotificationActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new PushNotificationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PushNotificationActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((PushNotificationActivity) instance);
  }

  public void injectMembers(PushNotificationActivity instance) {
    // This cast throws ClassCastException if the provider returns another type.
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
