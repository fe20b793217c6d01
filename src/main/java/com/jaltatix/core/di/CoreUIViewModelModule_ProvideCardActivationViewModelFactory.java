/*
 * Creates CardActivationViewModel instances for injection from an ApiService, a ContentfulClient,
 * a PreferenceService and a DispatcherProvider. The constructor or create() records the providers,
 * and get() resolves each one. provideCardActivationViewModel then delegates to
 * CoreUIViewModelModule.INSTANCE and null-checks the result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.CardActivationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardActivationViewModelFactory implements Factory<CardActivationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideCardActivationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Equivalent to the constructor: it stores the four providers and resolves none of them.
   */
  public static CoreUIViewModelModule_ProvideCardActivationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardActivationViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider);
  }

  public static CardActivationViewModel provideCardActivationViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, DispatcherProvider dispatchers) {
    // A null from the module becomes a NullPointerException instead of a null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardActivationViewModel(apiService, contentfulClient, preferences, dispatchers));
  }

  @Override
  public CardActivationViewModel get() {
    // The four providers are resolved in declaration order on each call, and this class does no
    // caching.
    return provideCardActivationViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
