/*
 * Supplies a MobileCardViewModel from an ApiService, a ContentfulClient and a DispatcherProvider.
 * The three are held as Providers and resolved only when get() runs. get() then hands them to
 * CoreUIViewModelModule.INSTANCE through the static provide method, which rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideMobileCardViewModelFactory implements Factory<MobileCardViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideMobileCardViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideMobileCardViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // Static equivalent of the constructor; it returns a factory that has not yet resolved any
    // Provider.
    return new CoreUIViewModelModule_ProvideMobileCardViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static MobileCardViewModel provideMobileCardViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideMobileCardViewModel(apiService, contentfulClient, dispatchers));
  }

  @Override
  public MobileCardViewModel get() {
    // The Providers are read left to right on every call; if one throws, the module method is not
    // called and no view model is returned.
    return provideMobileCardViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
