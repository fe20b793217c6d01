/*
 * Builds a NotificationTokenUpdater from an ApiService and a DispatcherProvider via
 * AppModule.provideNotificationUpdate. If apiServiceProvider is backed by
 * AppModule_ProvidesApiServiceFactory, one get() here resolves all twenty-six inputs of that
 * factory first. That makes this one of the heaviest provisions in the package.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideNotificationUpdateFactory implements Factory<NotificationTokenUpdater> {
  private final AppModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AppModule_ProvideNotificationUpdateFactory(AppModule module, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static AppModule_ProvideNotificationUpdateFactory create(AppModule module, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AppModule_ProvideNotificationUpdateFactory(module, apiServiceProvider, dispatcherProviderProvider);
  }

  /**
   * Named NotificationUpdate while the bound type is NotificationTokenUpdater; consumers ask for
   * it by type. A null result throws NullPointerException.
   */
  public static NotificationTokenUpdater provideNotificationUpdate(AppModule module, ApiService apiService, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationUpdate(apiService, dispatcherProvider));
  }

  @Override
  public NotificationTokenUpdater get() {
    // apiServiceProvider is queried before dispatcherProviderProvider, so a failure while building
    // the ApiService ends get() before any dispatcher is fetched.
    return provideNotificationUpdate(module, apiServiceProvider.get(), dispatcherProviderProvider.get());
  }
}
