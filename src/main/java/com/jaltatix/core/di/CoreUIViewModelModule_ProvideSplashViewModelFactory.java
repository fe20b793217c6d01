/*
 * Yields SplashViewModel for Dagger. Whenever get() is called it reads a ContentfulClient, a
 * PreferenceService, a SessionManager and a DispatcherProvider from four Providers, then calls the
 * module's provideSplashViewModel with them. Construction does nothing beyond storing the
 * Providers. The static provide method lets a caller that already holds the four values build the
 * view model without a factory instance.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.splash.SplashViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory, the Dagger subtype of Provider, so it can be passed wherever a
 * Provider<SplashViewModel> is expected.
 */
public final class CoreUIViewModelModule_ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideSplashViewModelFactory(Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSplashViewModelFactory create(Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSplashViewModelFactory(contentfulClientProvider, preferencesProvider, sessionManagerProvider, dispatchersProvider);
  }

  public static SplashViewModel provideSplashViewModel(ContentfulClient contentfulClient, PreferenceService preferences, SessionManager sessionManager, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSplashViewModel(contentfulClient, preferences, sessionManager, dispatchers));
  }

  @Override
  public SplashViewModel get() {
    // Each call asks every Provider once, in the order contentfulClient, preferences,
    // sessionManager, dispatchers, before the module is invoked.
    return provideSplashViewModel(contentfulClientProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }
}
