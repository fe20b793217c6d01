/*
 * Turns a PreferencesDataStore into a PreferenceService via AppModule.providePreferenceService.
 * Its input is the type AppModule_ProvideSecurePreferencesFactory returns. Its output is taken by
 * the FeatureFlagService, SessionManager and ApiService factories, which makes it the shared
 * middle link of the storage chain.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.securestoragelibrary.PreferencesDataStore;
import com.jaltatix.core.services.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePreferenceServiceFactory implements Factory<PreferenceService> {
  private final AppModule module;

  private final Provider<PreferencesDataStore> preferencesProvider;

  public AppModule_ProvidePreferenceServiceFactory(AppModule module, Provider<PreferencesDataStore> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModule_ProvidePreferenceServiceFactory create(AppModule module, Provider<PreferencesDataStore> preferencesProvider) {
    return new AppModule_ProvidePreferenceServiceFactory(module, preferencesProvider);
  }

  public static PreferenceService providePreferenceService(AppModule module, PreferencesDataStore preferences) {
    // Static path for an already resolved store; the module result is null-checked and a null
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePreferenceService(preferences));
  }

  @Override
  public PreferenceService get() {
    // Each get() resolves the store first and then asks the module for a service built on it.
    return providePreferenceService(module, preferencesProvider.get());
  }
}
