/*
 * Provides an IterablesApiInitializer that IterablesModule assembles from three inputs: an
 * IterableConfig, the Application and an API key string. The factory stores one provider per input
 * and resolves them only inside get, in the order config, application, key. It then passes them
 * with the module to the static helper, which forwards the call and rejects a null result.
 */
package com.jaltatix.core.services.iterable;

import android.app.Application;

import com.iterable.iterableapi.IterableConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IterablesModule_ProvideIterableApiInitializerFactory implements Factory<IterablesApiInitializer> {
  private final IterablesModule module;

  private final Provider<IterableConfig> iterableConfigProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This is a plain Provider<String>. Which string binding it supplies is decided by whoever calls
   * create.
   */
  private final Provider<String> apiKeyProvider;

  public IterablesModule_ProvideIterableApiInitializerFactory(IterablesModule module,
      Provider<IterableConfig> iterableConfigProvider, Provider<Application> applicationProvider,
      Provider<String> apiKeyProvider) {
    this.module = module;
    this.iterableConfigProvider = iterableConfigProvider;
    this.applicationProvider = applicationProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static IterablesModule_ProvideIterableApiInitializerFactory create(
      IterablesModule module, Provider<IterableConfig> iterableConfigProvider,
      Provider<Application> applicationProvider, Provider<String> apiKeyProvider) {
    return new IterablesModule_ProvideIterableApiInitializerFactory(module, iterableConfigProvider, applicationProvider, apiKeyProvider);
  }

  public static IterablesApiInitializer provideIterableApiInitializer(IterablesModule module,
      IterableConfig iterableConfig, Application application, String apiKey) {
    return Preconditions.checkNotNullFromProvides(module.provideIterableApiInitializer(iterableConfig, application, apiKey));
  }

  @Override
  public IterablesApiInitializer get() {
    // Each get resolves all three providers afresh and asks the module for a new initializer, so
    // no result is kept here.
    return provideIterableApiInitializer(module, iterableConfigProvider.get(), applicationProvider.get(), apiKeyProvider.get());
  }
}
