/*
 * Exposes the CoroutineExceptionHandler built by LyftDoshModule as a Dagger factory. get calls the
 * static helper, which asks the module for a new handler on each call with no caching here, and
 * rejects a null result with a NullPointerException.
 */
package com.jaltatix.lyft.services.dosh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LyftDoshModule_ProvideDashCoroutineExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  private final LyftDoshModule module;

  public LyftDoshModule_ProvideDashCoroutineExceptionHandlerFactory(LyftDoshModule module) {
    this.module = module;
  }

  @Override
  public CoroutineExceptionHandler get() {
    return provideDashCoroutineExceptionHandler(module);
  }

  public static LyftDoshModule_ProvideDashCoroutineExceptionHandlerFactory create(
      LyftDoshModule module) {
    return new LyftDoshModule_ProvideDashCoroutineExceptionHandlerFactory(module);
  }

  public static CoroutineExceptionHandler provideDashCoroutineExceptionHandler(
      LyftDoshModule instance) {
    // This null check keeps the scope factory that depends on this handler from ever receiving
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDashCoroutineExceptionHandler());
  }
}
