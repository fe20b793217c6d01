/*
 * Creates the AppSessionService by handing an ApiService and a PreferenceService to
 * AppServiceModule.providesAppSessionService. Both dependencies are held as providers and resolved
 * inside get. The resulting service is one of the six inputs to the pluggable-services array.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.pluggable.service.AppSessionService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceModule_ProvidesAppSessionServiceFactory implements Factory<AppSessionService> {
  private final AppServiceModule module;

  /**
   * Held unresolved, so building this factory does not construct an ApiService.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public AppServiceModule_ProvidesAppSessionServiceFactory(AppServiceModule module, Provider<ApiService> apiProvider, Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static AppServiceModule_ProvidesAppSessionServiceFactory create(AppServiceModule module, Provider<ApiService> apiProvider, Provider<PreferenceService> preferenceServiceProvider) {
    return new AppServiceModule_ProvidesAppSessionServiceFactory(module, apiProvider, preferenceServiceProvider);
  }

  public static AppSessionService providesAppSessionService(AppServiceModule module, ApiService api, PreferenceService preferenceService) {
    // The module's result is null-checked; a null AppSessionService throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.providesAppSessionService(api, preferenceService));
  }

  @Override
  public AppSessionService get() {
    // The ApiService is resolved before the PreferenceService. If the API provider throws, the
    // preference provider is never asked, and no session service is built.
    return providesAppSessionService(module, apiProvider.get(), preferenceServiceProvider.get());
  }
}
