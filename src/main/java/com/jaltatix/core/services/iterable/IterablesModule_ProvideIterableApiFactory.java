/*
 * Provides the IterablesService that IterablesModule.provideIterableApi builds from a
 * PreferenceService. The preference service is pulled from its provider only when get runs. The
 * module's result must be non-null, or checkNotNullFromProvides throws.
 */
package com.jaltatix.core.services.iterable;

import com.jaltatix.core.services.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IterablesModule_ProvideIterableApiFactory implements Factory<IterablesService> {
  private final IterablesModule module;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public IterablesModule_ProvideIterableApiFactory(IterablesModule module,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static IterablesModule_ProvideIterableApiFactory create(IterablesModule module,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new IterablesModule_ProvideIterableApiFactory(module, preferenceServiceProvider);
  }

  public static IterablesService provideIterableApi(IterablesModule module,
      PreferenceService preferenceService) {
    return Preconditions.checkNotNullFromProvides(module.provideIterableApi(preferenceService));
  }

  @Override
  public IterablesService get() {
    // The dependency is resolved on each call, so creating this factory does not touch the
    // PreferenceService.
    return provideIterableApi(module, preferenceServiceProvider.get());
  }
}
