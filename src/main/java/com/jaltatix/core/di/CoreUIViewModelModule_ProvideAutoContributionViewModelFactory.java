/*
 * Creates an AutoContributionSetupViewModel from an ApiService, a DispatcherProvider, a
 * ContentfulClient and a String id, all delegated to CoreUIViewModelModule. get() resolves the
 * four Providers and routes them through the static provideAutoContributionViewModel, which checks
 * that the module did not return null. The factory stores no result, so each get() makes a new
 * request to the module.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.autosavings.AutoContributionSetupViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAutoContributionViewModelFactory implements Factory<AutoContributionSetupViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  /**
   * The binding is an unqualified Provider<String>. Its value is passed to the module unchanged,
   * and it is not checked for emptiness or format here.
   */
  private final Provider<String> autoSavingsHelpTopicContentfulIdProvider;

  public CoreUIViewModelModule_ProvideAutoContributionViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<ContentfulClient> contentfulClientProvider,
      Provider<String> autoSavingsHelpTopicContentfulIdProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.autoSavingsHelpTopicContentfulIdProvider = autoSavingsHelpTopicContentfulIdProvider;
  }

  @Override
  public AutoContributionSetupViewModel get() {
    // The content id is read from its Provider on every call, so whatever that Provider returns at
    // the moment of the call reaches the view model.
    return provideAutoContributionViewModel(apiServiceProvider.get(), dispatchersProvider.get(), contentfulClientProvider.get(), autoSavingsHelpTopicContentfulIdProvider.get());
  }

  public static CoreUIViewModelModule_ProvideAutoContributionViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<ContentfulClient> contentfulClientProvider,
      Provider<String> autoSavingsHelpTopicContentfulIdProvider) {
    return new CoreUIViewModelModule_ProvideAutoContributionViewModelFactory(apiServiceProvider, dispatchersProvider, contentfulClientProvider, autoSavingsHelpTopicContentfulIdProvider);
  }

  /**
   * The parameter is named autoSavingsHelpTopicId, while the field is
   * autoSavingsHelpTopicContentfulIdProvider. Both carry the same String to the module's fourth
   * argument.
   */
  public static AutoContributionSetupViewModel provideAutoContributionViewModel(
      ApiService apiService, DispatcherProvider dispatchers, ContentfulClient contentfulClient,
      String autoSavingsHelpTopicId) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAutoContributionViewModel(apiService, dispatchers, contentfulClient, autoSavingsHelpTopicId));
  }
}
