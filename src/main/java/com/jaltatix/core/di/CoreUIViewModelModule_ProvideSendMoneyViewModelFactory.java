/*
 * Produces SendMoneyViewModel on demand for Dagger. On every get() it asks four Providers, for
 * ApiService, ContentfulClient, DispatcherProvider and ResourceService, for their values and
 * passes them straight to the module's provideSendMoneyViewModel$app. The factory keeps no view
 * model of its own, so whether calls share an instance is decided by the module method and the
 * Providers, not here.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.ResourceService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyViewModelFactory implements Factory<SendMoneyViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ResourceService> resourceServiceProvider;

  /**
   * Argument order here, in create and in get must stay aligned with the module method. The four
   * types differ, so a mismatch fails to compile rather than miswiring.
   */
  public CoreUIViewModelModule_ProvideSendMoneyViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ResourceService> resourceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resourceServiceProvider = resourceServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ResourceService> resourceServiceProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider, resourceServiceProvider);
  }

  public static SendMoneyViewModel provideSendMoneyViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers, ResourceService resourceService) {
    // Reaches the module method through its static INSTANCE under the name
    // provideSendMoneyViewModel$app, and rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyViewModel$app(apiService, contentfulClient, dispatchers, resourceService));
  }

  @Override
  public SendMoneyViewModel get() {
    return provideSendMoneyViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), resourceServiceProvider.get());
  }
}
