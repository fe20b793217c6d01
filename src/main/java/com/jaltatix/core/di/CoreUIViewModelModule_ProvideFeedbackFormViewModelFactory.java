/*
 * Supplies FeedbackFormViewModel instances from a ContentfulClient, an ApiService and a
 * DispatcherProvider. The providers are stored at construction and are only resolved in get(),
 * which passes them to the static provide method. That method forwards to
 * CoreUIViewModelModule.INSTANCE and throws NullPointerException if the module returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory implements Factory<FeedbackFormViewModel> {
  /**
   * The ContentfulClient comes first here, ahead of the ApiService, and each signature in this
   * class keeps that order.
   */
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory(Provider<ContentfulClient> contentfulClientProvider, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.contentfulClientProvider = contentfulClientProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory create(Provider<ContentfulClient> contentfulClientProvider, Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory(contentfulClientProvider, apiServiceProvider, dispatchersProvider);
  }

  /**
   * Usable without a factory instance; the null check covers only the module's return value.
   */
  public static FeedbackFormViewModel provideFeedbackFormViewModel(ContentfulClient contentfulClient, ApiService apiService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideFeedbackFormViewModel(contentfulClient, apiService, dispatchers));
  }

  @Override
  public FeedbackFormViewModel get() {
    // Resolves the three providers left to right on each call, and nothing is cached.
    return provideFeedbackFormViewModel(contentfulClientProvider.get(), apiServiceProvider.get(), dispatchersProvider.get());
  }
}
