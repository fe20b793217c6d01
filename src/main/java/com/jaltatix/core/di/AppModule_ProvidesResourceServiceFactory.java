/*
 * Builds a ResourceService by passing a Context to AppModule.providesResourceService. The Context
 * provider is resolved inside get, so the service is only built once something requests it.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.services.ResourceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesResourceServiceFactory implements Factory<ResourceService> {
  private final AppModule module;

  /**
   * Stored unresolved, so creating this factory does not require a Context yet.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesResourceServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesResourceServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesResourceServiceFactory(module, contextProvider);
  }

  public static ResourceService providesResourceService(AppModule module, Context context) {
    // A null ResourceService from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesResourceService(context));
  }

  @Override
  public ResourceService get() {
    // The Context is fetched first, then the module is called, so an error in the Context binding
    // appears before any service is built.
    return providesResourceService(module, contextProvider.get());
  }
}
