/*
 * Assembles the DoshService from six dependencies: a Context, a CoroutineScope, the rewards
 * program name String, a LocationService, an ApiService and a DispatcherProvider. Each is held as
 * a Provider and resolved only when get runs, in constructor order, then passed to the module's
 * provideDoshService. The static create and provideDoshService methods let the graph build the
 * factory or call the module directly. A null service from the module raises a
 * NullPointerException.
 */
package com.jaltatix.lyft.services.dosh;

import android.content.Context;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.DoshService;
import com.jaltatix.core.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LyftDoshModule_ProvideDoshServiceFactory implements Factory<DoshService> {
  private final LyftDoshModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Unqualified String provider, expected to carry the rewards program name.
   */
  private final Provider<String> rewardsProgramNameProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public LyftDoshModule_ProvideDoshServiceFactory(LyftDoshModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<String> rewardsProgramNameProvider,
      Provider<LocationService> locationServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.rewardsProgramNameProvider = rewardsProgramNameProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DoshService get() {
    // Every provider's get runs on each call, in the order listed, so any failure or side effect
    // in one stops the ones after it; nothing here caches the resulting service.
    return provideDoshService(module, contextProvider.get(), coroutineScopeProvider.get(), rewardsProgramNameProvider.get(), locationServiceProvider.get(), apiServiceProvider.get(), dispatcherProvider.get());
  }

  public static LyftDoshModule_ProvideDoshServiceFactory create(LyftDoshModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<String> rewardsProgramNameProvider,
      Provider<LocationService> locationServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LyftDoshModule_ProvideDoshServiceFactory(module, contextProvider, coroutineScopeProvider, rewardsProgramNameProvider, locationServiceProvider, apiServiceProvider, dispatcherProvider);
  }

  public static DoshService provideDoshService(LyftDoshModule instance, Context context,
      CoroutineScope coroutineScope, String rewardsProgramName, LocationService locationService,
      ApiService apiService, DispatcherProvider dispatcherProvider) {
    // Arguments pass straight through to the module in the same order, so swapping provider wiring
    // in create changes which values the module receives.
    return Preconditions.checkNotNullFromProvides(instance.provideDoshService(context, coroutineScope, rewardsProgramName, locationService, apiService, dispatcherProvider));
  }
}
