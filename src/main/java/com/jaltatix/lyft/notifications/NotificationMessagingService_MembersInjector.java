/*
 * Sets four fields on a NotificationMessagingService: an Android Context, a
 * NotificationTokenUpdater, a FirebaseRemoteConfigService and a PreferenceService. The providers
 * are captured once, at construction. Each injectMembers call pulls one value from every provider
 * and writes it through a matching static setter. The setters assign fields directly and check
 * nothing, so they can also be used alone, for example to place a test double in one field without
 * touching the others.
 */
package com.jaltatix.lyft.notifications;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;

public final class NotificationMessagingService_MembersInjector implements MembersInjector<NotificationMessagingService> {
  /**
   * The Context is handed to the service as the provider returns it; which context that is depends
   * on how the provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationTokenUpdater> updaterProvider;

  private final Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public NotificationMessagingService_MembersInjector(Provider<Context> contextProvider,
      Provider<NotificationTokenUpdater> updaterProvider,
      Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider,
      Provider<PreferenceService> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.updaterProvider = updaterProvider;
    this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationMessagingService> create(
      Provider<Context> contextProvider, Provider<NotificationTokenUpdater> updaterProvider,
      Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider,
      Provider<PreferenceService> preferencesProvider) {
    return new NotificationMessagingService_MembersInjector(contextProvider, updaterProvider, firebaseRemoteConfigServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationMessagingService instance) {
    // Fields are filled in a fixed order: context, updater, remote config, then preferences. If
    // one provider's get() throws, the fields before it are already assigned and the ones after it
    // keep their previous values.
    injectContext(instance, contextProvider.get());
    injectUpdater(instance, updaterProvider.get());
    injectFirebaseRemoteConfigService(instance, firebaseRemoteConfigServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectContext(NotificationMessagingService instance, Context context) {
    instance.context = context;
  }

  public static void injectUpdater(NotificationMessagingService instance,
      NotificationTokenUpdater updater) {
    instance.updater = updater;
  }

  public static void injectFirebaseRemoteConfigService(NotificationMessagingService instance,
      FirebaseRemoteConfigService firebaseRemoteConfigService) {
    instance.firebaseRemoteConfigService = firebaseRemoteConfigService;
  }

  public static void injectPreferences(NotificationMessagingService instance,
      PreferenceService preferences) {
    instance.preferences = preferences;
  }
}
