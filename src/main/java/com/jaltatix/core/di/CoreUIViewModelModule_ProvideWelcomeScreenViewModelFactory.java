/*
 * Supplies a WelcomeScreenViewModel to Dagger from the API service, Contentful client,
 * preferences, session manager and dispatcher provider. The constructor stores the five Providers
 * without calling them. get() resolves each one and hands the values, in the module method's
 * parameter order, to provideWelcomeScreenViewModel on the module's INSTANCE. The static methods
 * give the same results without an instance of this class, for callers that hold either the
 * Providers or the values.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory implements Factory<WelcomeScreenViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only assignments happen here, so creating the factory does not build any dependency.
   */
  public CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, sessionManagerProvider, dispatchersProvider);
  }

  public static WelcomeScreenViewModel provideWelcomeScreenViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, SessionManager sessionManager, DispatcherProvider dispatchers) {
    // A null returned by the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideWelcomeScreenViewModel(apiService, contentfulClient, preferences, sessionManager, dispatchers));
  }

  @Override
  public WelcomeScreenViewModel get() {
    // Every call resolves all five providers afresh and builds through the module; the factory
    // caches nothing.
    return provideWelcomeScreenViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }
}
