/*
 * Builds a HelpCategoryViewModel from an ApiService, a ContentfulClient and a DispatcherProvider.
 * get() asks each stored Provider for one value, in that argument order, and hands the values to
 * CoreUIViewModelModule.INSTANCE through the static provide method, which rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.help.HelpCategoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory implements Factory<HelpCategoryViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, so wiring code can obtain a
   * factory without calling new.
   */
  public static CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static HelpCategoryViewModel provideHelpCategoryViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideHelpCategoryViewModel(apiService, contentfulClient, dispatchers));
  }

  @Override
  public HelpCategoryViewModel get() {
    // The Providers are queried on every call and the factory caches nothing. Whether repeated
    // calls share one view model therefore depends only on the module method and on the Providers
    // themselves.
    return provideHelpCategoryViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
