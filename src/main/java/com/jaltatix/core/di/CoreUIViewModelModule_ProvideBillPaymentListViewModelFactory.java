/*
 * Supplies BillPaymentListViewModel instances from four dependencies: an ApiService, a
 * PreferenceService, a ContentfulClient and a DispatcherProvider. The providers are stored at
 * construction or through create(), and get() resolves them. The static
 * provideBillPaymentListViewModel then forwards the values to CoreUIViewModelModule.INSTANCE and
 * null-checks the result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory implements Factory<BillPaymentListViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  /**
   * Resolved only inside get(), so the ContentfulClient is not obtained until a view model is
   * requested.
   */
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static BillPaymentListViewModel provideBillPaymentListViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // A null from the module method raises a NullPointerException here instead of propagating.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPaymentListViewModel(apiService, preferences, contentfulClient, dispatchers));
  }

  @Override
  public BillPaymentListViewModel get() {
    // Arguments go in the module's declared order: API service, preferences, content client,
    // dispatchers. Each get() resolves all four again and reruns the module method.
    return provideBillPaymentListViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
