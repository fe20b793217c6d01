/*
 * Produces CardActivationManualInputViewModel instances from four dependencies: an ApiService, a
 * ContentfulClient, a PreferenceService and a DispatcherProvider. One provider per dependency is
 * stored at construction. get() resolves them and passes them through
 * provideCardActivationManualInputViewModel to CoreUIViewModelModule.INSTANCE, and a null result
 * is rejected.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory implements Factory<CardActivationManualInputViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The parameter order here matches the module method and get(): API service, content client,
   * preferences, dispatchers.
   */
  public CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider);
  }

  public static CardActivationManualInputViewModel provideCardActivationManualInputViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, DispatcherProvider dispatchers) {
    // This static entry point applies the same non-null check when it is called directly with
    // dependencies that are already resolved.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardActivationManualInputViewModel(apiService, contentfulClient, preferences, dispatchers));
  }

  @Override
  public CardActivationManualInputViewModel get() {
    // Each call resolves all four providers afresh and reruns the module method; nothing is
    // cached.
    return provideCardActivationManualInputViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
