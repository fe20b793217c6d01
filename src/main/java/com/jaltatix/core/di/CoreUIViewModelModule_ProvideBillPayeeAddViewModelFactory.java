/*
 * Builds a BillPayeeAddViewModel from an ApiService, a UspsAddressValidationService, an
 * AddressValidationXmlParser and a DispatcherProvider, all handed to CoreUIViewModelModule.
 * Construction only stores the four Providers. get() resolves them and passes them to the static
 * provideBillPayeeAddViewModel, which calls the module and rejects a null view model. Each get()
 * makes a new module call.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory implements Factory<BillPayeeAddViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The address validation service and the XML parser come from separate Providers. This class
   * pairs them only by passing both to the module, and it never calls either one itself.
   */
  private final Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider;

  private final Provider<AddressValidationXmlParser> xmlParserProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider,
      Provider<AddressValidationXmlParser> xmlParserProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uspsAddressValidationServiceProvider = uspsAddressValidationServiceProvider;
    this.xmlParserProvider = xmlParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BillPayeeAddViewModel get() {
    // All four dependencies, including the address validation service and the parser, are resolved
    // before the module runs. A failure in any Provider therefore aborts the call without reaching
    // the module.
    return provideBillPayeeAddViewModel(apiServiceProvider.get(), uspsAddressValidationServiceProvider.get(), xmlParserProvider.get(), dispatchersProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory create(
      Provider<ApiService> apiServiceProvider,
      Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider,
      Provider<AddressValidationXmlParser> xmlParserProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory(apiServiceProvider, uspsAddressValidationServiceProvider, xmlParserProvider, dispatchersProvider);
  }

  /**
   * This path can be used with already built instances, for example in tests. The module's return
   * value is checked, and a null raises a NullPointerException.
   */
  public static BillPayeeAddViewModel provideBillPayeeAddViewModel(ApiService apiService,
      UspsAddressValidationService uspsAddressValidationService, AddressValidationXmlParser xmlParser,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBillPayeeAddViewModel(apiService, uspsAddressValidationService, xmlParser, dispatchers));
  }
}
