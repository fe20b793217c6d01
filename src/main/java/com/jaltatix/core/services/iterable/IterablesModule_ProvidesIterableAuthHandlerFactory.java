/*
 * Provides the IterableAuthHandler from IterablesModule.providesIterableAuthHandler, which takes
 * no arguments, so this factory holds only the module.
 */
package com.jaltatix.core.services.iterable;

import com.iterable.iterableapi.IterableAuthHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IterablesModule_ProvidesIterableAuthHandlerFactory implements Factory<IterableAuthHandler> {
  private final IterablesModule module;

  public IterablesModule_ProvidesIterableAuthHandlerFactory(IterablesModule module) {
    this.module = module;
  }

  public static IterablesModule_ProvidesIterableAuthHandlerFactory create(IterablesModule module) {
    return new IterablesModule_ProvidesIterableAuthHandlerFactory(module);
  }

  public static IterableAuthHandler providesIterableAuthHandler(IterablesModule module) {
    // A null handler from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.providesIterableAuthHandler());
  }

  @Override
  public IterableAuthHandler get() {
    return providesIterableAuthHandler(module);
  }
}
