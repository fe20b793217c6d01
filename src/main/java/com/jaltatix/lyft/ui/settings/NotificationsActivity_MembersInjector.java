package com.jaltatix.lyft.ui.settings;

import M6.a_2;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

/**
 * Shares the PushNotificationsViewModel type with both other notification screens, so a change to
 * that class reaches all three.
 */
public final class NotificationsActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public NotificationsActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(
      f7.a_2 viewModelProvider) {
    return new NotificationsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(NotificationsActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((NotificationsActivity) instance);
  }

  /**
   * The provider runs on every call, even when instance is null. The null is caught only at the
   * field write.
   */
  public void injectMembers(NotificationsActivity instance) {
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
