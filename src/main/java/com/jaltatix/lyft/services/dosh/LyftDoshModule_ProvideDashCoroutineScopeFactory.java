/*
 * Builds the CoroutineScope that LyftDoshModule provides, from a DispatcherProvider and a
 * CoroutineExceptionHandler. Both dependencies are held as Providers and resolved only when get
 * runs, so each call pulls fresh values from the graph. It then builds a scope through the module.
 * A null scope from the module is turned into a NullPointerException.
 */
package com.jaltatix.lyft.services.dosh;

import com.jaltatix.core.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class LyftDoshModule_ProvideDashCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LyftDoshModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

  public LyftDoshModule_ProvideDashCoroutineScopeFactory(LyftDoshModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineExceptionHandlerProvider = coroutineExceptionHandlerProvider;
  }

  @Override
  public CoroutineScope get() {
    // Resolves the dispatcher provider before the exception handler, then hands both to the
    // module; no scope is cached, so each get may yield a distinct scope.
    return provideDashCoroutineScope(module, dispatcherProvider.get(), coroutineExceptionHandlerProvider.get());
  }

  public static LyftDoshModule_ProvideDashCoroutineScopeFactory create(LyftDoshModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider) {
    return new LyftDoshModule_ProvideDashCoroutineScopeFactory(module, dispatcherProvider, coroutineExceptionHandlerProvider);
  }

  public static CoroutineScope provideDashCoroutineScope(LyftDoshModule instance,
      DispatcherProvider dispatcherProvider, CoroutineExceptionHandler exceptionHandler) {
    // The static form lets callers that already hold both dependencies build the scope without
    // going through providers.
    return Preconditions.checkNotNullFromProvides(instance.provideDashCoroutineScope(dispatcherProvider, exceptionHandler));
  }
}
