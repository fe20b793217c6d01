package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

/**
 * The details screen takes PushNotificationsViewModel, the same type used by NotificationsActivity
 * and PushNotificationActivity.
 */
public final class NotificationDetailsActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public NotificationDetailsActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new NotificationDetailsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(NotificationDetailsActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((NotificationDetailsActivity) instance);
  }

  /**
   * The cast throws ClassCastException if the provider is bound to a different view model.
   */
  public void injectMembers(NotificationDetailsActivity instance) {
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
