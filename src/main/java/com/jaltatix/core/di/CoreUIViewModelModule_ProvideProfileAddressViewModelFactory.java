/*
 * Builds ProfileAddressViewModel from six dependencies: preferences, API,
 * UspsAddressValidationService, AddressValidationXmlParser, dispatchers and
 * AddressValidationService. The factory stores one Provider per dependency and resolves them only
 * when get() runs, in that exact order. It then hands the values to the static helper, which calls
 * CoreUIViewModelModule.provideProfileAddressViewModel. The helper turns a null return into a
 * NullPointerException, so the graph never injects a null view model.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.AddressValidationService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds two separate validation-service Providers, UspsAddressValidationService and
 * AddressValidationService, and passes both on instead of choosing between them.
 */
public final class CoreUIViewModelModule_ProvideProfileAddressViewModelFactory implements Factory<ProfileAddressViewModel> {
  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider;

  private final Provider<AddressValidationXmlParser> xmlParserProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<AddressValidationService> addressValidationServiceProvider;

  /**
   * Stores each Provider unchecked, so a null argument only fails when get() dereferences it.
   */
  public CoreUIViewModelModule_ProvideProfileAddressViewModelFactory(Provider<PreferenceService> preferencesProvider, Provider<ApiService> apiProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<AddressValidationXmlParser> xmlParserProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<AddressValidationService> addressValidationServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.uspsAddressValidationServiceProvider = uspsAddressValidationServiceProvider;
    this.xmlParserProvider = xmlParserProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.addressValidationServiceProvider = addressValidationServiceProvider;
  }

  /**
   * Passes the six Providers to the constructor in the same positions; the component uses this
   * instead of new.
   */
  public static CoreUIViewModelModule_ProvideProfileAddressViewModelFactory create(Provider<PreferenceService> preferencesProvider, Provider<ApiService> apiProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<AddressValidationXmlParser> xmlParserProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<AddressValidationService> addressValidationServiceProvider) {
    return new CoreUIViewModelModule_ProvideProfileAddressViewModelFactory(preferencesProvider, apiProvider, uspsAddressValidationServiceProvider, xmlParserProvider, dispatchersProvider, addressValidationServiceProvider);
  }

  /**
   * Direct route for callers with values already resolved; checkNotNullFromProvides rejects a null
   * module result.
   */
  public static ProfileAddressViewModel provideProfileAddressViewModel(PreferenceService preferences, ApiService api, UspsAddressValidationService uspsAddressValidationService, AddressValidationXmlParser xmlParser, DispatcherProvider dispatchers, AddressValidationService addressValidationService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideProfileAddressViewModel(preferences, api, uspsAddressValidationService, xmlParser, dispatchers, addressValidationService));
  }

  @Override
  public ProfileAddressViewModel get() {
    // Providers are resolved left to right, so preferences come first and AddressValidationService
    // last. An exception from any provider stops the call before the module runs.
    return provideProfileAddressViewModel(preferencesProvider.get(), apiProvider.get(), uspsAddressValidationServiceProvider.get(), xmlParserProvider.get(), dispatchersProvider.get(), addressValidationServiceProvider.get());
  }
}
