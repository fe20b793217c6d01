/*
 * Wraps AppModule.provideFeatureFlagService, which takes a PreferenceService, the type that
 * AppModule_ProvidePreferenceServiceFactory returns. The preference service is fetched only when
 * get() runs, not when the factory is built.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideFeatureFlagServiceFactory implements Factory<FeatureFlagService> {
  private final AppModule module;

  /**
   * Because the constructor stores this Provider without calling it, creating the factory builds
   * none of the preference chain.
   */
  private final Provider<PreferenceService> preferencesProvider;

  public AppModule_ProvideFeatureFlagServiceFactory(AppModule module, Provider<PreferenceService> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModule_ProvideFeatureFlagServiceFactory create(AppModule module, Provider<PreferenceService> preferencesProvider) {
    return new AppModule_ProvideFeatureFlagServiceFactory(module, preferencesProvider);
  }

  public static FeatureFlagService provideFeatureFlagService(AppModule module, PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagService(preferences));
  }

  @Override
  public FeatureFlagService get() {
    // Each get() resolves a PreferenceService and calls the module again; a null
    // FeatureFlagService throws NullPointerException.
    return provideFeatureFlagService(module, preferencesProvider.get());
  }
}
