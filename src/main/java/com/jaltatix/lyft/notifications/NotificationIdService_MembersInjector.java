/*
 * Fills the updater field of a NotificationIdService with a NotificationTokenUpdater taken from a
 * Dagger provider. injectMembers fetches one updater per call and hands it to the static
 * injectUpdater. injectUpdater assigns the field directly and can also be called on its own to set
 * that field.
 */
package com.jaltatix.lyft.notifications;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.services.NotificationTokenUpdater;

public final class NotificationIdService_MembersInjector implements MembersInjector<NotificationIdService> {
  private final Provider<NotificationTokenUpdater> updaterProvider;

  public NotificationIdService_MembersInjector(
      Provider<NotificationTokenUpdater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  public static MembersInjector<NotificationIdService> create(
      Provider<NotificationTokenUpdater> updaterProvider) {
    return new NotificationIdService_MembersInjector(updaterProvider);
  }

  @Override
  public void injectMembers(NotificationIdService instance) {
    injectUpdater(instance, updaterProvider.get());
  }

  public static void injectUpdater(NotificationIdService instance,
      NotificationTokenUpdater updater) {
    instance.updater = updater;
  }
}
