/*
 * Gives an ActivityLifeCycleCallback its PreferenceService. The injector keeps a Provider, and
 * injectMembers fetches one value from it and stores it in the callback's preferences field
 * through injectPreferences.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.services.PreferenceService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityLifeCycleCallback_MembersInjector implements MembersInjector<ActivityLifeCycleCallback> {
  private final Provider<PreferenceService> preferencesProvider;

  public ActivityLifeCycleCallback_MembersInjector(Provider<PreferenceService> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ActivityLifeCycleCallback> create(Provider<PreferenceService> preferencesProvider) {
    return new ActivityLifeCycleCallback_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ActivityLifeCycleCallback instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ActivityLifeCycleCallback instance, PreferenceService preferences) {
    // There is no null check, and the preferences field must not be private, since it is written
    // directly from this class.
    instance.preferences = preferences;
  }
}
