/*
 * Provides the IterableConfig that IterablesModule builds from an IterableAuthHandler. The handler
 * comes from the stored provider at get time and is passed with the module to the static helper. A
 * null config fails there through checkNotNullFromProvides.
 */
package com.jaltatix.core.services.iterable;

import com.iterable.iterableapi.IterableAuthHandler;
import com.iterable.iterableapi.IterableConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IterablesModule_ProvideIterableConfigFactory implements Factory<IterableConfig> {
  private final IterablesModule module;

  private final Provider<IterableAuthHandler> authHandlerProvider;

  public IterablesModule_ProvideIterableConfigFactory(IterablesModule module,
      Provider<IterableAuthHandler> authHandlerProvider) {
    this.module = module;
    this.authHandlerProvider = authHandlerProvider;
  }

  public static IterablesModule_ProvideIterableConfigFactory create(IterablesModule module,
      Provider<IterableAuthHandler> authHandlerProvider) {
    return new IterablesModule_ProvideIterableConfigFactory(module, authHandlerProvider);
  }

  public static IterableConfig provideIterableConfig(IterablesModule module,
      IterableAuthHandler authHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideIterableConfig(authHandler));
  }

  @Override
  public IterableConfig get() {
    // The handler provider is read on each call, so every config built here receives whatever
    // handler that provider returns at that moment.
    return provideIterableConfig(module, authHandlerProvider.get());
  }
}
