/*
 * Supplies an InterceptDialogViewModel from five dependencies: ApiService, PreferenceService,
 * ContentfulClient, SessionManager and DispatcherProvider, each held behind a Provider. get()
 * resolves all five at call time and passes them to CoreUIViewModelModule.INSTANCE through the
 * static provide method. That method refuses a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory implements Factory<InterceptDialogViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the five Providers without resolving any of them. A dependency that cannot be built
   * therefore surfaces only when get() is first called.
   */
  public CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, sessionManagerProvider, dispatchersProvider);
  }

  public static InterceptDialogViewModel provideInterceptDialogViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, SessionManager sessionManager, DispatcherProvider dispatchers) {
    // Shared by get() and by any caller that already holds the five objects. Either path performs
    // the same null check on the module's return value.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideInterceptDialogViewModel(apiService, preferences, contentfulClient, sessionManager, dispatchers));
  }

  @Override
  public InterceptDialogViewModel get() {
    // The factory holds no cached view model, so each call queries all five Providers in argument
    // order and calls the module method again.
    return provideInterceptDialogViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }
}
