/*
 * Provides BillPaymentOptionsViewModel instances built from a PreferenceService, a
 * ContentfulClient and a DispatcherProvider; no ApiService is among its inputs. get() resolves the
 * three stored providers and passes them through provideBillPaymentOptionsViewModel to
 * CoreUIViewModelModule.INSTANCE, rejecting a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.billpay.BillPaymentOptionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory implements Factory<BillPaymentOptionsViewModel> {
  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only keeps the providers; nothing is resolved until get() is called.
   */
  public CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory(Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory create(Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory(preferencesProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static BillPaymentOptionsViewModel provideBillPaymentOptionsViewModel(PreferenceService preferences, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // A caller holding the three objects can use this directly; a null from the module still ends
    // in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPaymentOptionsViewModel(preferences, contentfulClient, dispatchers));
  }

  @Override
  public BillPaymentOptionsViewModel get() {
    // All three providers are queried on every call and the module method runs again each time;
    // this class holds no instance.
    return provideBillPaymentOptionsViewModel(preferencesProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
