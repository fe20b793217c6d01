/*
 * Creates BillPayeeEditViewModel objects for injection from four dependencies: an ApiService, a
 * UspsAddressValidationService, an AddressValidationXmlParser and a DispatcherProvider. The four
 * providers are stored at construction. get() resolves them and passes them through
 * provideBillPayeeEditViewModel to CoreUIViewModelModule.INSTANCE, whose result must be non-null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory implements Factory<BillPayeeEditViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider;

  /**
   * Like the other fields, this is held as a provider, so the parser instance is only obtained
   * when get() runs.
   */
  private final Provider<AddressValidationXmlParser> xmlParserProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<AddressValidationXmlParser> xmlParserProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uspsAddressValidationServiceProvider = uspsAddressValidationServiceProvider;
    this.xmlParserProvider = xmlParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<AddressValidationXmlParser> xmlParserProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory(apiServiceProvider, uspsAddressValidationServiceProvider, xmlParserProvider, dispatchersProvider);
  }

  public static BillPayeeEditViewModel provideBillPayeeEditViewModel(ApiService apiService, UspsAddressValidationService uspsAddressValidationService, AddressValidationXmlParser xmlParser, DispatcherProvider dispatchers) {
    // The static form lets a caller that already holds the four objects build the view model
    // without a factory instance; it still applies the non-null check.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPayeeEditViewModel(apiService, uspsAddressValidationService, xmlParser, dispatchers));
  }

  @Override
  public BillPayeeEditViewModel get() {
    // Each get() resolves all four providers in the order the module method declares them and
    // repeats the module call; no result is kept here.
    return provideBillPayeeEditViewModel(apiServiceProvider.get(), uspsAddressValidationServiceProvider.get(), xmlParserProvider.get(), dispatchersProvider.get());
  }
}
