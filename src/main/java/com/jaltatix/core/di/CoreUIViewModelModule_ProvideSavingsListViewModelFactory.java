/*
 * Yields SavingsListViewModel for Dagger from seven providers. Six supply services (ApiService,
 * ContentfulClient, DispatcherProvider, SessionManager, FeatureFlagService, PreferenceService) and
 * one supplies a String id for an auto-savings help topic. The constructor and create only store
 * them. get() resolves all seven in that order and passes them to the static
 * provideSavingsListViewModel. That method forwards to CoreUIViewModelModule.INSTANCE and throws
 * on a null result. Callers holding the values can call the static method directly.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSavingsListViewModelFactory implements Factory<SavingsListViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  /**
   * The only String among the dependencies; it is re-read from its provider on each get(), like
   * the services.
   */
  private final Provider<String> autoSavingsHelpTopicContentfulIdProvider;

  /**
   * Parameter order is shared with create and the static method. The String id is always the
   * seventh and last argument.
   */
  public CoreUIViewModelModule_ProvideSavingsListViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<SessionManager> sessionManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<String> autoSavingsHelpTopicContentfulIdProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.autoSavingsHelpTopicContentfulIdProvider = autoSavingsHelpTopicContentfulIdProvider;
  }

  public static CoreUIViewModelModule_ProvideSavingsListViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<SessionManager> sessionManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<String> autoSavingsHelpTopicContentfulIdProvider) {
    return new CoreUIViewModelModule_ProvideSavingsListViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider, sessionManagerProvider, featureFlagServiceProvider, preferencesProvider, autoSavingsHelpTopicContentfulIdProvider);
  }

  public static SavingsListViewModel provideSavingsListViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers, SessionManager sessionManager, FeatureFlagService featureFlagService, PreferenceService preferences, String autoSavingsHelpTopicContentfulId) {
    // A null view model from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSavingsListViewModel(apiService, contentfulClient, dispatchers, sessionManager, featureFlagService, preferences, autoSavingsHelpTopicContentfulId));
  }

  @Override
  public SavingsListViewModel get() {
    // The String id is resolved last, after the six services. If any earlier provider throws, the
    // id provider is never consulted.
    return provideSavingsListViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), sessionManagerProvider.get(), featureFlagServiceProvider.get(), preferencesProvider.get(), autoSavingsHelpTopicContentfulIdProvider.get());
  }
}
