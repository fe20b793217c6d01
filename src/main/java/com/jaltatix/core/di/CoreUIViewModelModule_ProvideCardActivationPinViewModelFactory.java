/*
 * Supplies CardActivationPinViewModel objects built from an ApiService, a ContentfulClient, a
 * PreferenceService and a DispatcherProvider. The four providers are kept from construction, and
 * get() resolves them. The static provideCardActivationPinViewModel forwards them to
 * CoreUIViewModelModule.INSTANCE and throws if the module returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.CardActivationPinViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory implements Factory<CardActivationPinViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Held unresolved, so the ContentfulClient is only fetched when get() runs.
   */
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider);
  }

  public static CardActivationPinViewModel provideCardActivationPinViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides raises a NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardActivationPinViewModel(apiService, contentfulClient, preferences, dispatchers));
  }

  @Override
  public CardActivationPinViewModel get() {
    // Arguments follow the module's parameter order, and every get() repeats all four lookups and
    // the module call.
    return provideCardActivationPinViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
