/*
 * Produces PushNotificationsViewModel for Dagger from three providers: ApiService,
 * DispatcherProvider and FeatureFlagService. The providers are kept unresolved until get(), which
 * reads each one and passes the results to the static providePushNotificationsViewModel. That
 * method forwards to CoreUIViewModelModule.INSTANCE and throws if the module yields null, so
 * callers holding the three objects can use it directly.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory implements Factory<PushNotificationsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Stores the three providers without calling them.
   */
  public CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory(apiServiceProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static PushNotificationsViewModel providePushNotificationsViewModel(ApiService apiService, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providePushNotificationsViewModel(apiService, dispatchers, featureFlagService));
  }

  @Override
  public PushNotificationsViewModel get() {
    // The providers are read in the order ApiService, DispatcherProvider, FeatureFlagService. That
    // order matches the static method's parameters, and each call reads them afresh.
    return providePushNotificationsViewModel(apiServiceProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
