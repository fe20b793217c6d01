/*
 * Supplies a MenuViewModel from eight dependencies: ApiService, PreferenceService, SessionManager,
 * NotificationTokenUpdater, DispatcherProvider, FirebaseRemoteConfigService, FeatureFlagService
 * and PicassoWrapper. Each is stored as a Provider at construction and resolved only when get()
 * runs. get() passes the values, in constructor order, through the static provide method to
 * CoreUIViewModelModule.INSTANCE. That method rejects a null return before the caller sees it.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.PicassoWrapper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.viewmodel.dashboard.MenuViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideMenuViewModelFactory implements Factory<MenuViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<PicassoWrapper> picassoWrapperProvider;

  /**
   * Stores the eight Providers without resolving any of them. The constructor therefore does no
   * work that can fail, and every dependency error shows up at get() time.
   */
  public CoreUIViewModelModule_ProvideMenuViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PicassoWrapper> picassoWrapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationTokenUpdaterProvider = notificationTokenUpdaterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.picassoWrapperProvider = picassoWrapperProvider;
  }

  public static CoreUIViewModelModule_ProvideMenuViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PicassoWrapper> picassoWrapperProvider) {
    return new CoreUIViewModelModule_ProvideMenuViewModelFactory(apiServiceProvider, preferencesProvider, sessionManagerProvider, notificationTokenUpdaterProvider, dispatchersProvider, firebaseRemoteConfigServiceProvider, featureFlagServiceProvider, picassoWrapperProvider);
  }

  public static MenuViewModel provideMenuViewModel(ApiService apiService, PreferenceService preferences, SessionManager sessionManager, NotificationTokenUpdater notificationTokenUpdater, DispatcherProvider dispatchers, FirebaseRemoteConfigService firebaseRemoteConfigService, FeatureFlagService featureFlagService, PicassoWrapper picassoWrapper) {
    // Usable directly when all eight objects are already available. It calls the module's
    // provideMenuViewModel with the arguments in the same order, and throws a NullPointerException
    // if that returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideMenuViewModel(apiService, preferences, sessionManager, notificationTokenUpdater, dispatchers, firebaseRemoteConfigService, featureFlagService, picassoWrapper));
  }

  @Override
  public MenuViewModel get() {
    // Arguments are evaluated left to right, so the Providers are queried from apiServiceProvider
    // through picassoWrapperProvider. An exception from any of them stops the call before the
    // module method runs. The factory keeps no result, so each call repeats all eight lookups and
    // the module call.
    return provideMenuViewModel(apiServiceProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), notificationTokenUpdaterProvider.get(), dispatchersProvider.get(), firebaseRemoteConfigServiceProvider.get(), featureFlagServiceProvider.get(), picassoWrapperProvider.get());
  }
}
