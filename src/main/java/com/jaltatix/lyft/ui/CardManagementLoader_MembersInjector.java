/*
 * Injects a PreferenceService into the preferenceService field of a CardManagementLoader. The
 * provider is stored at construction. Each injectMembers call asks it for a value and passes that
 * value to the static injectPreferenceService, which assigns the field directly. Calling
 * injectMembers again on the same loader replaces the earlier value.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.services.PreferenceService;

public final class CardManagementLoader_MembersInjector implements MembersInjector<CardManagementLoader> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  public CardManagementLoader_MembersInjector(Provider<PreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<CardManagementLoader> create(
      Provider<PreferenceService> preferenceServiceProvider) {
    return new CardManagementLoader_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(CardManagementLoader instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  public static void injectPreferenceService(CardManagementLoader instance,
      PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
