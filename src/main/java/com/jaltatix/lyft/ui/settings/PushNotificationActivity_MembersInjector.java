package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

/**
 * One of three screens given a PushNotificationsViewModel. Changes to that class reach all of
 * them.
 */
public final class PushNotificationActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public PushNotificationActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new PushNotificationActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PushNotificationActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * An object of any other class fails the cast before the provider is called.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushNotificationActivity) instance);
  }

  public void injectMembers(PushNotificationActivity instance) {
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
