/*
 * Builds SendMoneyLyftInstantTransferViewModel for Dagger using providers of ApiService,
 * ContentfulClient, PreferenceService and DispatcherProvider. The constructor and create store
 * these four providers without calling them. get() resolves them in that order and passes the
 * results to the static provideSendMoneyLyftInstantTransferViewModel. That method forwards to
 * CoreUIViewModelModule.INSTANCE and throws if the module returns null. The static method also
 * serves callers that already own the four dependencies.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory implements Factory<SendMoneyLyftInstantTransferViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The argument order is ApiService, ContentfulClient, PreferenceService, DispatcherProvider. It
   * is matched by create, the static method and get().
   */
  public CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory(apiServiceProvider, contentfulClientProvider, preferenceServiceProvider, dispatchersProvider);
  }

  public static SendMoneyLyftInstantTransferViewModel provideSendMoneyLyftInstantTransferViewModel(ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferenceService, DispatcherProvider dispatchers) {
    // A null result from the module is rejected with a NullPointerException, so the method returns
    // a usable view model or throws.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSendMoneyLyftInstantTransferViewModel(apiService, contentfulClient, preferenceService, dispatchers));
  }

  @Override
  public SendMoneyLyftInstantTransferViewModel get() {
    // All four providers are consulted on each call, before the module is invoked. A provider that
    // throws ends the call without a view model.
    return provideSendMoneyLyftInstantTransferViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferenceServiceProvider.get(), dispatchersProvider.get());
  }
}
