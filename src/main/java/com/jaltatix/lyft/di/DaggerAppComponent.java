package com.jaltatix.lyft.di;

import android.net.ConnectivityManager;

import com.google.common.collect.ImmutableMap;
import com.jaltatix.core.di.AppModule;
import com.jaltatix.core.di.AppModule_ProvideAddressValidationXmlParserFactory;
import com.jaltatix.core.di.AppModule_ProvideChannelFactory;
import com.jaltatix.core.di.AppModule_ProvideClipboardServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideClockFactory;
import com.jaltatix.core.di.AppModule_ProvideCompanyFactory;
import com.jaltatix.core.di.AppModule_ProvideContentfulClientFactory;
import com.jaltatix.core.di.AppModule_ProvideCountryFactory;
import com.jaltatix.core.di.AppModule_ProvideCurrencyFactory;
import com.jaltatix.core.di.AppModule_ProvideDataHelperFactory;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
import com.jaltatix.core.di.AppModule_ProvideEmailValidatorFactory;
import com.jaltatix.core.di.AppModule_ProvideFeatureFlagServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideGetUriForSharedFileFactory;
import com.jaltatix.core.di.AppModule_ProvideKeystoreToolFactory;
import com.jaltatix.core.di.AppModule_ProvideLanguageFactory;
import com.jaltatix.core.di.AppModule_ProvideLanguageProviderFactory;
import com.jaltatix.core.di.AppModule_ProvideNotificationUpdateFactory;
import com.jaltatix.core.di.AppModule_ProvideOpenPdfFileFactory;
import com.jaltatix.core.di.AppModule_ProvidePasscodeValidatorFactory;
import com.jaltatix.core.di.AppModule_ProvidePreferenceServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideSecurePreferencesFactory;
import com.jaltatix.core.di.AppModule_ProvideSessionManagerFactory;
import com.jaltatix.core.di.AppModule_ProvideSharedFilesDirFactory;
import com.jaltatix.core.di.AppModule_ProvideSmsRetrieverClientFactory;
import com.jaltatix.core.di.AppModule_ProvideUSPSValidationPostDataFactory;
import com.jaltatix.core.di.AppModule_ProvideUspsAddressValidationServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesApiServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesApplicationContextFactory;
import com.jaltatix.core.di.AppModule_ProvidesApplicationFactory;
import com.jaltatix.core.di.AppModule_ProvidesAuthApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesCardApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesCarrierNameFactory;
import com.jaltatix.core.di.AppModule_ProvidesConnectivityManagerFactory;
import com.jaltatix.core.di.AppModule_ProvidesDeviceManufacturerFactory;
import com.jaltatix.core.di.AppModule_ProvidesDidiApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesForgotPasswordApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesForgotUsernameApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesLyftApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesModelFactory;
import com.jaltatix.core.di.AppModule_ProvidesOnboardingApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesOperatingSystemVersionFactory;
import com.jaltatix.core.di.AppModule_ProvidesProfileApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesResourceServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesTelephonyServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesUberProApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesVgsApiFactory;
import com.jaltatix.core.di.AppServiceModule;
import com.jaltatix.core.di.AppServiceModule_ProvideAddressValidationServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideAppServicesFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideGeocoderFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideLocationServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesAppLifecycleServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesAppSessionServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesLocaleServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesThreadPolicyServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesTimberServiceFactory;
import com.jaltatix.core.file.GetSharedFilesDir;
import com.jaltatix.core.utils.FileDownloader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the application's object graph. Instances come only from builder(), so every
 * component is assembled through the Builder's required-module checks.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before build(). Each setter overwrites any earlier value, so the last
   * call wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private AppServiceModule appServiceModule;

    private LyftModule lyftModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException rather than surfacing later as a
     * failed lookup inside a provider.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }

    public Builder lyftModule(LyftModule lyftModule) {
      this.lyftModule = Preconditions.checkNotNull(lyftModule);
      return this;
    }

    /**
     * AppModule and AppServiceModule must both be set, or build() throws IllegalStateException
     * naming the missing class. LyftModule is optional and falls back to a default instance.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(appServiceModule, AppServiceModule.class);
      // The default is stored on the builder itself, so calling build() again on the same builder
      // reuses this LyftModule instance rather than making a new one.
      if (lyftModule == null) {
        this.lyftModule = new LyftModule();
      }
      return new AppComponentImpl(appModule, appServiceModule, lyftModule);
    }
  }

  /**
   * Providers are held as raw Provider fields, so every get() returns Object and callers must cast
   * to the expected type, as fileDownloader() does.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final LyftModule lyftModule;

    /**
     * Self-reference kept alongside the other fields; it always points at this instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider providesResourceServiceProvider;

    private Provider providesApplicationContextProvider;

    private Provider providesConnectivityManagerProvider;

    private Provider provideDebugProvider;

    private Provider provideKeystoreToolProvider;

    private Provider provideSecurePreferencesProvider;

    private Provider providePreferenceServiceProvider;

    private Provider provideChannelProvider;

    private Provider provideDispatchersProvider;

    private Provider provideSessionManagerProvider;

    private Provider providesAuthApiProvider;

    private Provider providesOnboardingApiProvider;

    private Provider providesCardApiProvider;

    private Provider providesLyftApiProvider;

    private Provider providesDidiApiProvider;

    private Provider providesProfileApiProvider;

    private Provider providesForgotPasswordApiProvider;

    private Provider providesForgotUsernameApiProvider;

    private Provider provideCountryProvider;

    private Provider provideCurrencyProvider;

    private Provider provideLanguageProvider;

    private Provider providesOperatingSystemVersionProvider;

    private Provider providesDeviceManufacturerProvider;

    private Provider providesModelProvider;

    private Provider providesTelephonyServiceProvider;

    private Provider providesCarrierNameProvider;

    private Provider providePasswordValidatorProvider;

    private Provider providesVgsApiProvider;

    private Provider provideCompanyProvider;

    private Provider providesUberProApiProvider;

    private Provider provideLanguageProvider2;

    private Provider providesApiServiceProvider;

    private Provider providesThreadPolicyServiceProvider;

    private Provider providesTimberServiceProvider;

    private Provider providesAppLifecycleServiceProvider;

    private Provider providesLocaleServiceProvider;

    private Provider provideGeocoderProvider;

    private Provider provideLocationServiceProvider;

    private Provider providesAppSessionServiceProvider;

    private Provider provideAppServicesProvider;

    private Provider provideNotificationUpdateProvider;

    private Provider provideContentfulSpaceProvider;

    private Provider provideContentfulTokenProvider;

    private Provider provideContentfulEnvironmentNameProvider;

    private Provider provideContentfulProjectValueProvider;

    private Provider provideContentfulClientProvider;

    private Provider provideWelcomeScreenActivityPathProvider;

    private Provider provideRemoteConfigIdProvider;

    private Provider provideWelcomeScreenIntentProvider;

    private Provider provideFirebaseConfigServiceProvider;

    private Provider provideFeatureFlagServiceProvider;

    private Provider provideSharedFilesDirProvider;

    private Provider providesApplicationProvider;

    private Provider provideSharedFilesAuthorityProvider;

    private Provider provideGetUriForSharedFileProvider;

    private Provider provideOpenPdfFileProvider;

    private Provider provideClockProvider;

    private Provider providePicassoProvider;

    private Provider provideDataHelperProvider;

    private Provider provideConsentActivityResultLauncherProvider;

    private Provider smsReceiverProvider;

    private Provider provideSmsRetrieverClientProvider;

    private Provider provideOtpSmsProductKeywordProvider;

    private Provider provideOtpRegexStringProvider;

    private Provider provideOtpRegexProvider;

    private Provider providePasscodeValidatorProvider;

    private Provider provideEmailValidatorProvider;

    private Provider provideUSPSValidationPostDataProvider;

    private Provider provideUspsAddressValidationServiceProvider;

    private Provider provideAddressValidationXmlParserProvider;

    private Provider provideAddressValidationServiceProvider;

    private Provider provideClipboardServiceProvider;

    private Provider provideGPayPushProvisionManagerProvider;

    private Provider provideShippingContentFulIdProvider;

    /**
     * A new injector is built on every call. Both maps are empty, so no class has an injector
     * factory bound through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Returns a fresh FileDownloader on each call. Its shared-files directory and
     * ConnectivityManager come from memoized providers, so every downloader shares those two
     * instances.
     */
    private FileDownloader fileDownloader() {
      return LyftModule_ProvideFileDownloaderFactory.provideFileDownloader(lyftModule, (GetSharedFilesDir) provideSharedFilesDirProvider.get(), (ConnectivityManager) providesConnectivityManagerProvider.get());
    }

    /**
     * Each provider is assigned before any later provider that takes it as an argument, because
     * the field's current value is captured at that moment. Moving a line above its dependency
     * would pass null into the factory and fail only when that object is first requested.
     */
    private void initialize(final AppModule appModuleParam,
        final AppServiceModule appServiceModuleParam, final LyftModule lyftModuleParam) {
      // Wrapping a factory in DoubleCheck.provider makes it create its value once, on the first
      // get(), with thread-safe lazy initialization. After that it hands back the same instance
      // for the life of this component. Most bindings below are scoped this way.
      this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
      this.providesResourceServiceProvider = DoubleCheck.provider(AppModule_ProvidesResourceServiceFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesConnectivityManagerProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityManagerFactory.create(appModuleParam, providesApplicationContextProvider));
      // The debug value feeds both the keystore tool and the Contentful client, so both see the
      // same instance.
      this.provideDebugProvider = DoubleCheck.provider(LyftModule_ProvideDebugFactory.create(lyftModuleParam));
      this.provideKeystoreToolProvider = DoubleCheck.provider(AppModule_ProvideKeystoreToolFactory.create(appModuleParam, providesApplicationContextProvider, provideDebugProvider));
      // Secure preferences need the keystore tool, and the preference service sits on top of them.
      // The first request for preferences therefore also builds the keystore tool.
      this.provideSecurePreferencesProvider = DoubleCheck.provider(AppModule_ProvideSecurePreferencesFactory.create(appModuleParam, providesApplicationContextProvider, provideKeystoreToolProvider));
      this.providePreferenceServiceProvider = DoubleCheck.provider(AppModule_ProvidePreferenceServiceFactory.create(appModuleParam, provideSecurePreferencesProvider));
      this.provideChannelProvider = DoubleCheck.provider(AppModule_ProvideChannelFactory.create(appModuleParam));
      // Not wrapped in DoubleCheck, so every get() asks the factory again. Session management,
      // location, notification updates and the API service may each receive a separate dispatchers
      // object.
      this.provideDispatchersProvider = AppModule_ProvideDispatchersProviderFactory.create(appModuleParam);
      this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModuleParam, providesApplicationContextProvider, providePreferenceServiceProvider, provideChannelProvider, provideDispatchersProvider));
      this.providesAuthApiProvider = DoubleCheck.provider(AppModule_ProvidesAuthApiFactory.create(appModuleParam));
      this.providesOnboardingApiProvider = DoubleCheck.provider(AppModule_ProvidesOnboardingApiFactory.create(appModuleParam));
      this.providesCardApiProvider = DoubleCheck.provider(AppModule_ProvidesCardApiFactory.create(appModuleParam));
      this.providesLyftApiProvider = DoubleCheck.provider(AppModule_ProvidesLyftApiFactory.create(appModuleParam));
      this.providesDidiApiProvider = DoubleCheck.provider(AppModule_ProvidesDidiApiFactory.create(appModuleParam));
      this.providesProfileApiProvider = DoubleCheck.provider(AppModule_ProvidesProfileApiFactory.create(appModuleParam));
      this.providesForgotPasswordApiProvider = DoubleCheck.provider(AppModule_ProvidesForgotPasswordApiFactory.create(appModuleParam));
      this.providesForgotUsernameApiProvider = DoubleCheck.provider(AppModule_ProvidesForgotUsernameApiFactory.create(appModuleParam));
      this.provideCountryProvider = DoubleCheck.provider(AppModule_ProvideCountryFactory.create(appModuleParam));
      this.provideCurrencyProvider = DoubleCheck.provider(AppModule_ProvideCurrencyFactory.create(appModuleParam));
      this.provideLanguageProvider = DoubleCheck.provider(AppModule_ProvideLanguageFactory.create(appModuleParam));
      this.providesOperatingSystemVersionProvider = DoubleCheck.provider(AppModule_ProvidesOperatingSystemVersionFactory.create(appModuleParam));
      this.providesDeviceManufacturerProvider = DoubleCheck.provider(AppModule_ProvidesDeviceManufacturerFactory.create(appModuleParam));
      this.providesModelProvider = DoubleCheck.provider(AppModule_ProvidesModelFactory.create(appModuleParam));
      this.providesTelephonyServiceProvider = DoubleCheck.provider(AppModule_ProvidesTelephonyServiceFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesCarrierNameProvider = DoubleCheck.provider(AppModule_ProvidesCarrierNameFactory.create(appModuleParam, providesTelephonyServiceProvider));
      this.providePasswordValidatorProvider = DoubleCheck.provider(LyftModule_ProvidePasswordValidatorFactory.create(lyftModuleParam, providesResourceServiceProvider));
      this.providesVgsApiProvider = DoubleCheck.provider(AppModule_ProvidesVgsApiFactory.create(appModuleParam));
      this.provideCompanyProvider = DoubleCheck.provider(AppModule_ProvideCompanyFactory.create(appModuleParam));
      this.providesUberProApiProvider = DoubleCheck.provider(AppModule_ProvidesUberProApiFactory.create(appModuleParam));
      this.provideLanguageProvider2 = DoubleCheck.provider(AppModule_ProvideLanguageProviderFactory.create(appModuleParam, provideCountryProvider));
      // The API service takes about thirty dependencies. None of them is built until the first
      // get() on this provider, and then all of them are built at once, including the session
      // manager and every API endpoint.
      this.providesApiServiceProvider = DoubleCheck.provider(AppModule_ProvidesApiServiceFactory.create(appModuleParam, providesResourceServiceProvider, providesConnectivityManagerProvider, provideSessionManagerProvider, providePreferenceServiceProvider, providesAuthApiProvider, providesOnboardingApiProvider, providesCardApiProvider, providesLyftApiProvider, providesDidiApiProvider, providesProfileApiProvider, providesForgotPasswordApiProvider, providesForgotUsernameApiProvider, provideChannelProvider, provideCountryProvider, provideCurrencyProvider, provideLanguageProvider, providesOperatingSystemVersionProvider, providesDeviceManufacturerProvider, providesModelProvider, providesCarrierNameProvider, providePasswordValidatorProvider, providesVgsApiProvider, provideCompanyProvider, provideDispatchersProvider, providesUberProApiProvider, provideLanguageProvider2));
      this.providesThreadPolicyServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesThreadPolicyServiceFactory.create(appServiceModuleParam));
      this.providesTimberServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesTimberServiceFactory.create(appServiceModuleParam));
      this.providesAppLifecycleServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesAppLifecycleServiceFactory.create(appServiceModuleParam));
      // Locale service and API service read the same country and language providers, so they share
      // those instances.
      this.providesLocaleServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesLocaleServiceFactory.create(appServiceModuleParam, provideCountryProvider, provideLanguageProvider));
      this.provideGeocoderProvider = DoubleCheck.provider(AppServiceModule_ProvideGeocoderFactory.create(appServiceModuleParam, providesApplicationContextProvider));
      this.provideLocationServiceProvider = DoubleCheck.provider(AppServiceModule_ProvideLocationServiceFactory.create(appServiceModuleParam, providesApplicationContextProvider, provideGeocoderProvider, providePreferenceServiceProvider, provideDispatchersProvider));
      this.providesAppSessionServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesAppSessionServiceFactory.create(appServiceModuleParam, providesApiServiceProvider, providePreferenceServiceProvider));
      // Aggregates six services. Obtaining AppServices instantiates all of them, including
      // location (and so the geocoder) and the app session service with its API graph.
      this.provideAppServicesProvider = DoubleCheck.provider(AppServiceModule_ProvideAppServicesFactory.create(appServiceModuleParam, providesThreadPolicyServiceProvider, providesTimberServiceProvider, providesAppLifecycleServiceProvider, providesLocaleServiceProvider, provideLocationServiceProvider, providesAppSessionServiceProvider));
      // Notification updates reuse the memoized API service rather than creating a second one.
      this.provideNotificationUpdateProvider = DoubleCheck.provider(AppModule_ProvideNotificationUpdateFactory.create(appModuleParam, providesApiServiceProvider, provideDispatchersProvider));
      this.provideContentfulSpaceProvider = DoubleCheck.provider(LyftModule_ProvideContentfulSpaceFactory.create(lyftModuleParam));
      this.provideContentfulTokenProvider = DoubleCheck.provider(LyftModule_ProvideContentfulTokenFactory.create(lyftModuleParam));
      this.provideContentfulEnvironmentNameProvider = DoubleCheck.provider(LyftModule_ProvideContentfulEnvironmentNameFactory.create(lyftModuleParam));
      this.provideContentfulProjectValueProvider = DoubleCheck.provider(LyftModule_ProvideContentfulProjectValueFactory.create(lyftModuleParam));
      // The Contentful client is assembled from four LyftModule values plus the debug flag. All
      // four must be assigned above this line.
      this.provideContentfulClientProvider = DoubleCheck.provider(AppModule_ProvideContentfulClientFactory.create(appModuleParam, provideContentfulSpaceProvider, provideContentfulTokenProvider, provideDebugProvider, provideContentfulEnvironmentNameProvider, provideContentfulProjectValueProvider));
      this.provideWelcomeScreenActivityPathProvider = LyftModule_ProvideWelcomeScreenActivityPathFactory.create(lyftModuleParam);
      this.provideRemoteConfigIdProvider = LyftModule_ProvideRemoteConfigIdFactory.create(lyftModuleParam);
      this.provideWelcomeScreenIntentProvider = LyftModule_ProvideWelcomeScreenIntentFactory.create(lyftModuleParam, providesApplicationContextProvider);
      this.provideFirebaseConfigServiceProvider = DoubleCheck.provider(LyftModule_ProvideFirebaseConfigServiceFactory.create(lyftModuleParam, providesApplicationContextProvider, provideContentfulClientProvider, provideWelcomeScreenActivityPathProvider, provideRemoteConfigIdProvider, provideWelcomeScreenIntentProvider));
      this.provideFeatureFlagServiceProvider = DoubleCheck.provider(AppModule_ProvideFeatureFlagServiceFactory.create(appModuleParam, providePreferenceServiceProvider));
      this.provideSharedFilesDirProvider = DoubleCheck.provider(AppModule_ProvideSharedFilesDirFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // The shared-files authority is derived from the application context. The URI helper on the
      // next line and the PDF opener after it both depend on it in that order.
      this.provideSharedFilesAuthorityProvider = DoubleCheck.provider(LyftModule_ProvideSharedFilesAuthorityFactory.create(lyftModuleParam, providesApplicationContextProvider));
      this.provideGetUriForSharedFileProvider = DoubleCheck.provider(AppModule_ProvideGetUriForSharedFileFactory.create(appModuleParam, providesApplicationContextProvider, provideSharedFilesAuthorityProvider));
      this.provideOpenPdfFileProvider = DoubleCheck.provider(AppModule_ProvideOpenPdfFileFactory.create(appModuleParam, providesApplicationContextProvider, provideGetUriForSharedFileProvider));
      this.provideClockProvider = DoubleCheck.provider(AppModule_ProvideClockFactory.create(appModuleParam));
      this.providePicassoProvider = DoubleCheck.provider(LyftModule_ProvidePicassoFactory.create(lyftModuleParam));
      this.provideDataHelperProvider = DoubleCheck.provider(AppModule_ProvideDataHelperFactory.create(appModuleParam));
      this.providePasscodeValidatorProvider = DoubleCheck.provider(AppModule_ProvidePasscodeValidatorFactory.create(appModuleParam));
      // Email validation depends on the resource service and the data helper. Both are memoized,
      // so validators share them with the rest of the graph.
      this.provideEmailValidatorProvider = DoubleCheck.provider(AppModule_ProvideEmailValidatorFactory.create(appModuleParam, providesResourceServiceProvider, provideDataHelperProvider));
      this.provideUSPSValidationPostDataProvider = DoubleCheck.provider(AppModule_ProvideUSPSValidationPostDataFactory.create(appModuleParam));
      // USPS validation is built from its post-data binding, which must be assigned first.
      this.provideUspsAddressValidationServiceProvider = DoubleCheck.provider(AppModule_ProvideUspsAddressValidationServiceFactory.create(appModuleParam, provideUSPSValidationPostDataProvider));
      this.provideAddressValidationXmlParserProvider = DoubleCheck.provider(AppModule_ProvideAddressValidationXmlParserFactory.create(appModuleParam));
      this.provideAddressValidationServiceProvider = DoubleCheck.provider(AppServiceModule_ProvideAddressValidationServiceFactory.create(appServiceModuleParam));
      this.provideClipboardServiceProvider = DoubleCheck.provider(AppModule_ProvideClipboardServiceFactory.create(appModuleParam));
      this.smsReceiverProvider = DoubleCheck.provider(LyftModule_SmsReceiverFactory.create(lyftModuleParam));
      this.provideSmsRetrieverClientProvider = DoubleCheck.provider(AppModule_ProvideSmsRetrieverClientFactory.create(appModuleParam));
      this.provideOtpSmsProductKeywordProvider = DoubleCheck.provider(LyftModule_ProvideOtpSmsProductKeywordFactory.create(lyftModuleParam));
      this.provideOtpRegexStringProvider = DoubleCheck.provider(LyftModule_ProvideOtpRegexStringFactory.create(lyftModuleParam));
      // The OTP regex is built from the product keyword and the regex string, so both must be
      // assigned before this line.
      this.provideOtpRegexProvider = DoubleCheck.provider(LyftModule_ProvideOtpRegexFactory.create(lyftModuleParam, provideOtpSmsProductKeywordProvider, provideOtpRegexStringProvider));
      this.provideConsentActivityResultLauncherProvider = DoubleCheck.provider(LyftModule_ProvideConsentActivityResultLauncherFactory.create(lyftModuleParam, provideOtpRegexProvider));
      this.provideGPayPushProvisionManagerProvider = DoubleCheck.provider(LyftModule_ProvideGPayPushProvisionManagerFactory.create(lyftModuleParam));
      this.provideShippingContentFulIdProvider = DoubleCheck.provider(LyftModule_ProvideShippingContentFulIdFactory.create(lyftModuleParam));
    }
  }
}
