/*
 * Supplies MoreViewModel instances to the Dagger graph by taking five dependencies from stored
 * Providers and passing them to CoreUIViewModelModule.provideMoreViewModel. Building the factory
 * only records the Providers, and none is resolved until get() runs. get() takes the API, session,
 * dispatcher, feature-flag and preference values in that order. It routes them through the static
 * provideMoreViewModel, which also rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.more.MoreViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so code that needs a MoreViewModel calls get() instead of holding
 * one that is already built.
 */
public final class CoreUIViewModelModule_ProvideMoreViewModelFactory implements Factory<MoreViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  /**
   * Stores the Providers as given, without null checks or calls, so a null Provider only fails
   * later as a NullPointerException inside get().
   */
  public CoreUIViewModelModule_ProvideMoreViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static equivalent of the constructor, used when the graph is wired.
   */
  public static CoreUIViewModelModule_ProvideMoreViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideMoreViewModelFactory(apiServiceProvider, sessionManagerProvider, dispatchersProvider, featureFlagServiceProvider, preferencesProvider);
  }

  /**
   * Can be called directly when the five values are already in hand. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so callers never receive null.
   */
  public static MoreViewModel provideMoreViewModel(ApiService apiService, SessionManager sessionManager, DispatcherProvider dispatchers, FeatureFlagService featureFlagService, PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideMoreViewModel(apiService, sessionManager, dispatchers, featureFlagService, preferences));
  }

  @Override
  public MoreViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order.
    // Whether each returns a shared or a new instance depends on that provider's own binding.
    return provideMoreViewModel(apiServiceProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get(), preferencesProvider.get());
  }
}
