/*
 * Supplies a HelpScreenBottomSheetViewModel built from six collaborators: ApiService,
 * ContentfulClient, SessionManager, PreferenceService, DispatcherProvider and FeatureFlagService.
 * Each is held as a Provider and resolved only when get() runs. The six values then go, in
 * constructor order, through the static provide method to CoreUIViewModelModule.INSTANCE. A null
 * result is rejected there before it reaches the caller.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory implements Factory<HelpScreenBottomSheetViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Keeps the six Providers unresolved. Because they are only stored, this constructor cannot fail
   * on a dependency that is not yet available.
   */
  public CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory(apiServiceProvider, contentfulClientProvider, sessionManagerProvider, preferencesProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  /**
   * Can be used directly when all six objects are already at hand. It makes the same module call
   * and null check as get() without touching any Provider.
   */
  public static HelpScreenBottomSheetViewModel provideHelpScreenBottomSheetViewModel(ApiService apiService, ContentfulClient contentfulClient, SessionManager sessionManager, PreferenceService preferences, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideHelpScreenBottomSheetViewModel(apiService, contentfulClient, sessionManager, preferences, dispatchers, featureFlagService));
  }

  @Override
  public HelpScreenBottomSheetViewModel get() {
    // Java evaluates arguments left to right, so the Providers are queried in the order
    // apiService, contentfulClient, sessionManager, preferences, dispatchers, featureFlagService.
    // If one of them throws, the later ones are not queried and no view model is built.
    return provideHelpScreenBottomSheetViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
