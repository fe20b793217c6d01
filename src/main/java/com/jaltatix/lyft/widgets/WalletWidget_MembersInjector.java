/*
 * Sets the preferences field of a WalletWidget to a PreferenceService taken from a provider.
 */
package com.jaltatix.lyft.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.services.PreferenceService;

public final class WalletWidget_MembersInjector implements MembersInjector<WalletWidget> {
  /**
   * The single dependency is a PreferenceService, not a view model as in the other injectors here.
   */
  private final Provider<PreferenceService> preferencesProvider;

  public WalletWidget_MembersInjector(Provider<PreferenceService> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WalletWidget> create(
      Provider<PreferenceService> preferencesProvider) {
    return new WalletWidget_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WalletWidget instance) {
    // Pulls the service from the provider on each injection and writes it through the static
    // setter.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(WalletWidget instance, PreferenceService preferences) {
    // Calling it again swaps in a different service, and null is stored as given.
    instance.preferences = preferences;
  }
}
