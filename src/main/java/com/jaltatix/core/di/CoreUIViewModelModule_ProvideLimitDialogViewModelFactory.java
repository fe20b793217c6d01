/*
 * Supplies a LimitDialogViewModel from an ApiService, a ContentfulClient and a DispatcherProvider.
 * get() resolves the three Providers and hands the values to CoreUIViewModelModule.INSTANCE
 * through the static provide method, which rejects a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideLimitDialogViewModelFactory implements Factory<LimitDialogViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideLimitDialogViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideLimitDialogViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideLimitDialogViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static LimitDialogViewModel provideLimitDialogViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() always receive an object.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideLimitDialogViewModel(apiService, contentfulClient, dispatchers));
  }

  @Override
  public LimitDialogViewModel get() {
    // The Providers are read on every call in argument order; if one throws, the module method is
    // not reached.
    return provideLimitDialogViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
