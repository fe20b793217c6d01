/*
 * Supplies CardIssueAddressViewModel instances from six dependencies: an ApiService, a
 * UspsAddressValidationService, a PreferenceService, an AddressValidationService, an
 * AddressValidationXmlParser and a DispatcherProvider. The constructor and create() store one
 * provider per dependency, and get() resolves all six. The static provideCardIssueAddressViewModel
 * hands them to CoreUIViewModelModule.INSTANCE and rejects a null result. The
 * AddressValidationService and the UspsAddressValidationService are both injected, each through
 * its own provider.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.AddressValidationService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory implements Factory<CardIssueAddressViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  /**
   * This is a separate dependency from the UspsAddressValidationService above, and each is
   * supplied by its own provider.
   */
  private final Provider<AddressValidationService> addressValidationServiceProvider;

  private final Provider<AddressValidationXmlParser> addressValidationXmlParserProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The parameter order is fixed and shared with create(), the static method and get(). All six
   * types differ, so a mix-up fails to compile rather than passing the wrong object.
   */
  public CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<AddressValidationService> addressValidationServiceProvider, Provider<AddressValidationXmlParser> addressValidationXmlParserProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uspsAddressValidationServiceProvider = uspsAddressValidationServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.addressValidationServiceProvider = addressValidationServiceProvider;
    this.addressValidationXmlParserProvider = addressValidationXmlParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<UspsAddressValidationService> uspsAddressValidationServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<AddressValidationService> addressValidationServiceProvider, Provider<AddressValidationXmlParser> addressValidationXmlParserProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory(apiServiceProvider, uspsAddressValidationServiceProvider, preferencesProvider, addressValidationServiceProvider, addressValidationXmlParserProvider, dispatchersProvider);
  }

  public static CardIssueAddressViewModel provideCardIssueAddressViewModel(ApiService apiService, UspsAddressValidationService uspsAddressValidationService, PreferenceService preferences, AddressValidationService addressValidationService, AddressValidationXmlParser addressValidationXmlParser, DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardIssueAddressViewModel(apiService, uspsAddressValidationService, preferences, addressValidationService, addressValidationXmlParser, dispatchers));
  }

  @Override
  public CardIssueAddressViewModel get() {
    // All six providers are resolved on every call, in the order the module method declares them,
    // and the module method runs again. Any costly provider is therefore paid for once per view
    // model requested.
    return provideCardIssueAddressViewModel(apiServiceProvider.get(), uspsAddressValidationServiceProvider.get(), preferencesProvider.get(), addressValidationServiceProvider.get(), addressValidationXmlParserProvider.get(), dispatchersProvider.get());
  }
}
