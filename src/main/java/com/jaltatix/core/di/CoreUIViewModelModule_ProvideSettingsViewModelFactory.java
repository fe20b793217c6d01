/*
 * Creates SettingsViewModel for Dagger from five dependencies: ApiService, PreferenceService,
 * SessionManager, DispatcherProvider and FeatureFlagService. The Providers are captured at
 * construction and queried only when get() runs, once per Provider. The values then go to
 * CoreUIViewModelModule.provideSettingsViewModel, and the result is checked for null. Nothing is
 * cached between calls in this class.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.settings.SettingsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can use it as a Provider of SettingsViewModel and call
 * get() whenever it needs a view model.
 */
public final class CoreUIViewModelModule_ProvideSettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Fields are assigned in parameter order and never reassigned, since all five are final.
   */
  public CoreUIViewModelModule_ProvideSettingsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideSettingsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideSettingsViewModelFactory(apiServiceProvider, preferencesProvider, sessionManagerProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static SettingsViewModel provideSettingsViewModel(ApiService apiService, PreferenceService preferences, SessionManager sessionManager, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSettingsViewModel(apiService, preferences, sessionManager, dispatchers, featureFlagService));
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates these arguments left to right, so the Providers are queried in the order
    // apiService, preferences, sessionManager, dispatchers, featureFlagService. An exception from
    // one stops the rest from being queried.
    return provideSettingsViewModel(apiServiceProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
