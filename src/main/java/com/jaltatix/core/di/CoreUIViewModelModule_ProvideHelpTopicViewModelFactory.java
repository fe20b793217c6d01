/*
 * Supplies a HelpTopicViewModel from six Providers: ApiService, PreferenceService,
 * ContentfulClient, SessionManager, FeatureFlagService and DispatcherProvider. Construction only
 * stores them. get() resolves each one in parameter order and forwards the values through the
 * static provide method to CoreUIViewModelModule.INSTANCE. The result is null-checked before it is
 * returned.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideHelpTopicViewModelFactory implements Factory<HelpTopicViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Each argument is stored as given. The six Provider types are all distinct, so a misordered
   * call to this constructor fails to compile rather than silently swapping dependencies.
   */
  public CoreUIViewModelModule_ProvideHelpTopicViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideHelpTopicViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideHelpTopicViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, sessionManagerProvider, featureFlagServiceProvider, dispatchersProvider);
  }

  public static HelpTopicViewModel provideHelpTopicViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, SessionManager sessionManager, FeatureFlagService featureFlagService, DispatcherProvider dispatchers) {
    // The module method receives the values in the same order as this method's parameters, and its
    // non-null result is returned unchanged. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideHelpTopicViewModel(apiService, preferences, contentfulClient, sessionManager, featureFlagService, dispatchers));
  }

  @Override
  public HelpTopicViewModel get() {
    // Arguments are evaluated left to right, so preferencesProvider is queried second and
    // dispatchersProvider last. An exception from any Provider stops the call before the module
    // method runs.
    return provideHelpTopicViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), sessionManagerProvider.get(), featureFlagServiceProvider.get(), dispatchersProvider.get());
  }
}
