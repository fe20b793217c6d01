/*
 * Supplies a MobileCardAccessCheckViewModel from an ApiService, a PreferenceService and a
 * DispatcherProvider. get() resolves the three stored Providers in that order and passes the
 * values to CoreUIViewModelModule.INSTANCE through the static provide method, which refuses a null
 * result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory implements Factory<MobileCardAccessCheckViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  public static MobileCardAccessCheckViewModel provideMobileCardAccessCheckViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideMobileCardAccessCheckViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public MobileCardAccessCheckViewModel get() {
    // Every call queries all three Providers again, because the factory itself holds no view model
    // between calls.
    return provideMobileCardAccessCheckViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
