/*
 * Builds ProfileViewModel for Dagger from four providers: ApiService, SessionManager,
 * PreferenceService and DispatcherProvider. Construction, directly or through create, only records
 * the providers. Each get() resolves them in parameter order and forwards the values to the static
 * provideProfileViewModel, which delegates to CoreUIViewModelModule.INSTANCE and refuses a null
 * result. The static method can also be called alone with ready-made dependencies.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.settings.ProfileViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * No provider is invoked here, so a dependency that cannot yet be built does not fail at this
   * point, only later in get().
   */
  public CoreUIViewModelModule_ProvideProfileViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideProfileViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideProfileViewModelFactory(apiServiceProvider, sessionManagerProvider, preferencesProvider, dispatchersProvider);
  }

  public static ProfileViewModel provideProfileViewModel(ApiService apiService, SessionManager sessionManager, PreferenceService preferences, DispatcherProvider dispatchers) {
    // A null from the module becomes a NullPointerException rather than a null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideProfileViewModel(apiService, sessionManager, preferences, dispatchers));
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match provideProfileViewModel's parameters. Because all four types
    // differ, a misplaced argument would not compile.
    return provideProfileViewModel(apiServiceProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
