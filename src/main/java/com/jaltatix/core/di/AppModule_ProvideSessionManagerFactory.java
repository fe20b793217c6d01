/*
 * Creates the SessionManager from a Context, a PreferenceService, a Channel and a
 * DispatcherProvider via AppModule.provideSessionManager. All four providers stay unresolved until
 * get() and are queried in that order on each call. The result is one of ApiService's inputs.
 * ApiService also receives PreferenceService and Channel directly, so both consumers draw on the
 * same bindings.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.api.client.model.Channel;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Of the type that AppModule_ProvidePreferenceServiceFactory returns, which in turn rests on the
   * PreferencesDataStore and KeystoreTool factories.
   */
  private final Provider<PreferenceService> preferencesProvider;

  /**
   * The Channel model; AppModule_ProvidesApiServiceFactory also takes a Provider<Channel> of its
   * own.
   */
  private final Provider<Channel> channelProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AppModule_ProvideSessionManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<PreferenceService> preferencesProvider, Provider<Channel> channelProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.channelProvider = channelProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<PreferenceService> preferencesProvider, Provider<Channel> channelProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AppModule_ProvideSessionManagerFactory(module, contextProvider, preferencesProvider, channelProvider, dispatcherProviderProvider);
  }

  public static SessionManager provideSessionManager(AppModule module, Context context, PreferenceService preferences, Channel channel, DispatcherProvider dispatcherProvider) {
    // Takes already resolved arguments; a null SessionManager from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSessionManager(context, preferences, channel, dispatcherProvider));
  }

  @Override
  public SessionManager get() {
    // If any of the four providers throws, the later ones are skipped and no SessionManager is
    // built.
    return provideSessionManager(module, contextProvider.get(), preferencesProvider.get(), channelProvider.get(), dispatcherProviderProvider.get());
  }
}
