/*
 * Supplies a ViewCardShippingDetailsViewModel to Dagger from seven dependencies: the API,
 * Contentful, preference, session, dispatcher and feature flag services, plus a plain String
 * passed to the module as cardShippingContentFulID. The constructor only stores the seven
 * Providers. get() resolves each of them and passes them to
 * provideViewCardShippingDetailsViewModel on the module's INSTANCE, which builds the view model.
 * Callers that already hold the values can skip the Providers by calling the static provide method
 * directly.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory implements Factory<ViewCardShippingDetailsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The id is bound as a plain String, so it is read through its Provider on each get(), just like
   * the services.
   */
  private final Provider<String> cardShippingContentFulIDProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Only stores the Providers; none of them is called here, so creating the factory builds no
   * dependency.
   */
  public CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<String> cardShippingContentFulIDProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.cardShippingContentFulIDProvider = cardShippingContentFulIDProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<String> cardShippingContentFulIDProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, sessionManagerProvider, dispatchersProvider, cardShippingContentFulIDProvider, featureFlagServiceProvider);
  }

  public static ViewCardShippingDetailsViewModel provideViewCardShippingDetailsViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences, SessionManager sessionManager, DispatcherProvider dispatchers, String cardShippingContentFulID, FeatureFlagService featureFlagService) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideViewCardShippingDetailsViewModel(apiService, contentfulClient, preferences, sessionManager, dispatchers, cardShippingContentFulID, featureFlagService));
  }

  @Override
  public ViewCardShippingDetailsViewModel get() {
    // Resolves the seven providers in the order of the module method's parameters and builds a
    // view model on each call; the factory keeps no instance of its own.
    return provideViewCardShippingDetailsViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get(), cardShippingContentFulIDProvider.get(), featureFlagServiceProvider.get());
  }
}
