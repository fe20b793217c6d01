/*
 * Supplies a WalletViewModel to Dagger from seven dependencies: the API, preference, Contentful,
 * session, dispatcher and feature flag services, and a threetenbp Clock. The constructor stores
 * each one as a Provider, and they are only resolved inside get(), which passes the values in
 * order to provideWalletViewModel on the module's INSTANCE. The static create and
 * provideWalletViewModel methods let callers build the factory or the view model without going
 * through an instance.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.dashboard.WalletViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.threeten.bp.Clock;

public final class CoreUIViewModelModule_ProvideWalletViewModelFactory implements Factory<WalletViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The Clock is injected like any other dependency, so the view model reads time from whatever
   * clock is bound, and a fixed clock can stand in for the system one.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideWalletViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clockProvider = clockProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point that takes the Providers in
   * the same order.
   */
  public static CoreUIViewModelModule_ProvideWalletViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideWalletViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, sessionManagerProvider, clockProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static WalletViewModel provideWalletViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, SessionManager sessionManager, Clock clock, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideWalletViewModel(apiService, preferences, contentfulClient, sessionManager, clock, dispatchers, featureFlagService));
  }

  @Override
  public WalletViewModel get() {
    // Each call resolves all seven providers, including a fresh read of the Clock provider, and
    // asks the module for a view model; nothing is cached here.
    return provideWalletViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), sessionManagerProvider.get(), clockProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
