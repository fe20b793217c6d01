/*
 * Supplies a NotificationsActivity with a PushNotificationsViewModel in its viewModel field, taken
 * from the Provider passed to create or the constructor, per Dagger's MembersInjector contract.
 * injectMembers drives the flow: get(), cast, then the static injectViewModel assignment.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;

public final class NotificationsActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public NotificationsActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new NotificationsActivity_MembersInjector(viewModelProvider);
  }

  /**
   * Usable on its own to set the field with no provider, and it overwrites any value already
   * there.
   */
  public static void injectViewModel(NotificationsActivity instance,
      PushNotificationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((NotificationsActivity) instance);
  }

  public void injectMembers(NotificationsActivity instance) {
    injectViewModel(instance, (PushNotificationsViewModel) viewModelProvider.get());
  }
}
