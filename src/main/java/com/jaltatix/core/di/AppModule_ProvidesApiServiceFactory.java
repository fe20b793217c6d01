/*
 * Assembles the ApiService by passing twenty-six dependencies to AppModule.providesApiService:
 * ResourceService, ConnectivityManager, SessionManager and PreferenceService; ten API client
 * interfaces; the Channel, Country, Currency, Language and Company models; four device-description
 * Strings; a PasswordValidator, a DispatcherProvider and a LanguageProvider. Each is held as a
 * Provider and resolved only inside get(), in declaration order. Many input types come from
 * sibling factories here, so one get() pulls in the session, storage, dispatcher and locale
 * bindings. NotificationTokenUpdater in turn depends on the result.
 */
package com.jaltatix.core.di;

import android.net.ConnectivityManager;
import com.jaltatix.api.client.api.AuthApi;
import com.jaltatix.api.client.api.CardApi;
import com.jaltatix.api.client.api.DiDiApi;
import com.jaltatix.api.client.api.ForgotPasswordApi;
import com.jaltatix.api.client.api.ForgotUsernameApi;
import com.jaltatix.api.client.api.LyftApi;
import com.jaltatix.api.client.api.OnboardingApi;
import com.jaltatix.api.client.api.ProfileApi;
import com.jaltatix.api.client.api.UberProApi;
import com.jaltatix.api.client.api.VGSApi;
import com.jaltatix.api.client.model.Channel;
import com.jaltatix.api.client.model.Company;
import com.jaltatix.api.client.model.Country;
import com.jaltatix.api.client.model.Currency;
import com.jaltatix.api.client.model.Language;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.LanguageProvider;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.ResourceService;
import com.jaltatix.core.services.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<ResourceService> resourcesProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * The SessionManager factory also takes a PreferenceService, so ApiService gets a
   * PreferenceService directly as well as a SessionManager built from one.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceService> preferencesProvider;

  /**
   * This and the next seven fields are API client providers; the remaining two, vgsApiProvider and
   * uberProApiProvider, come later because they follow the module method's parameter order.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<OnboardingApi> onboardingApiProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<LyftApi> lyftApiProvider;

  private final Provider<DiDiApi> didiApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<ForgotPasswordApi> forgotPasswordApiProvider;

  private final Provider<ForgotUsernameApi> forgotUsernameApiProvider;

  private final Provider<Channel> channelProvider;

  private final Provider<Country> countryProvider;

  private final Provider<Currency> currencyProvider;

  /**
   * Yields the Language model. languageProviderProvider, the last field, yields the
   * LanguageProvider service, so the two names differ only by their suffix.
   */
  private final Provider<Language> languageProvider;

  /**
   * This and the next three fields share the type Provider<String>, so the compiler cannot catch a
   * swap between them. Their position in the constructor, create, providesApiService and the
   * module call is all that ties each to its value.
   */
  private final Provider<String> osVersionProvider;

  private final Provider<String> deviceManufacturerProvider;

  private final Provider<String> deviceModelProvider;

  private final Provider<String> carrierProvider;

  private final Provider<PasswordValidator> validatorProvider;

  private final Provider<VGSApi> vgsApiProvider;

  private final Provider<Company> companyProvider;

  /**
   * The same DispatcherProvider type that the SessionManager and NotificationUpdate factories
   * take.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<UberProApi> uberProApiProvider;

  /**
   * Of the type AppModule_ProvideLanguageProviderFactory supplies, which is itself built from a
   * Country; ApiService also receives a Country directly through countryProvider.
   */
  private final Provider<LanguageProvider> languageProviderProvider;

  /**
   * Stores all twenty-six providers without calling any of them, so constructing the factory
   * creates no dependency.
   */
  public AppModule_ProvidesApiServiceFactory(AppModule module, Provider<ResourceService> resourcesProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<AuthApi> authApiProvider, Provider<OnboardingApi> onboardingApiProvider, Provider<CardApi> cardApiProvider, Provider<LyftApi> lyftApiProvider, Provider<DiDiApi> didiApiProvider, Provider<ProfileApi> profileApiProvider, Provider<ForgotPasswordApi> forgotPasswordApiProvider, Provider<ForgotUsernameApi> forgotUsernameApiProvider, Provider<Channel> channelProvider, Provider<Country> countryProvider, Provider<Currency> currencyProvider, Provider<Language> languageProvider, Provider<String> osVersionProvider, Provider<String> deviceManufacturerProvider, Provider<String> deviceModelProvider, Provider<String> carrierProvider, Provider<PasswordValidator> validatorProvider, Provider<VGSApi> vgsApiProvider, Provider<Company> companyProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<UberProApi> uberProApiProvider, Provider<LanguageProvider> languageProviderProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.authApiProvider = authApiProvider;
    this.onboardingApiProvider = onboardingApiProvider;
    this.cardApiProvider = cardApiProvider;
    this.lyftApiProvider = lyftApiProvider;
    this.didiApiProvider = didiApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.forgotPasswordApiProvider = forgotPasswordApiProvider;
    this.forgotUsernameApiProvider = forgotUsernameApiProvider;
    this.channelProvider = channelProvider;
    this.countryProvider = countryProvider;
    this.currencyProvider = currencyProvider;
    this.languageProvider = languageProvider;
    this.osVersionProvider = osVersionProvider;
    this.deviceManufacturerProvider = deviceManufacturerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.carrierProvider = carrierProvider;
    this.validatorProvider = validatorProvider;
    this.vgsApiProvider = vgsApiProvider;
    this.companyProvider = companyProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.uberProApiProvider = uberProApiProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  /**
   * Mirrors the constructor's argument order exactly; a reordered parameter must be changed here,
   * in the constructor, in providesApiService and in get() together.
   */
  public static AppModule_ProvidesApiServiceFactory create(AppModule module, Provider<ResourceService> resourcesProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferencesProvider, Provider<AuthApi> authApiProvider, Provider<OnboardingApi> onboardingApiProvider, Provider<CardApi> cardApiProvider, Provider<LyftApi> lyftApiProvider, Provider<DiDiApi> didiApiProvider, Provider<ProfileApi> profileApiProvider, Provider<ForgotPasswordApi> forgotPasswordApiProvider, Provider<ForgotUsernameApi> forgotUsernameApiProvider, Provider<Channel> channelProvider, Provider<Country> countryProvider, Provider<Currency> currencyProvider, Provider<Language> languageProvider, Provider<String> osVersionProvider, Provider<String> deviceManufacturerProvider, Provider<String> deviceModelProvider, Provider<String> carrierProvider, Provider<PasswordValidator> validatorProvider, Provider<VGSApi> vgsApiProvider, Provider<Company> companyProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<UberProApi> uberProApiProvider, Provider<LanguageProvider> languageProviderProvider) {
    return new AppModule_ProvidesApiServiceFactory(module, resourcesProvider, connectivityManagerProvider, sessionManagerProvider, preferencesProvider, authApiProvider, onboardingApiProvider, cardApiProvider, lyftApiProvider, didiApiProvider, profileApiProvider, forgotPasswordApiProvider, forgotUsernameApiProvider, channelProvider, countryProvider, currencyProvider, languageProvider, osVersionProvider, deviceManufacturerProvider, deviceModelProvider, carrierProvider, validatorProvider, vgsApiProvider, companyProvider, dispatcherProviderProvider, uberProApiProvider, languageProviderProvider);
  }

  /**
   * Lets a caller that already holds every resolved object build an ApiService directly; the
   * module result goes through checkNotNullFromProvides, so a null ApiService raises
   * NullPointerException.
   */
  public static ApiService providesApiService(AppModule module, ResourceService resources, ConnectivityManager connectivityManager, SessionManager sessionManager, PreferenceService preferences, AuthApi authApi, OnboardingApi onboardingApi, CardApi cardApi, LyftApi lyftApi, DiDiApi didiApi, ProfileApi profileApi, ForgotPasswordApi forgotPasswordApi, ForgotUsernameApi forgotUsernameApi, Channel channel, Country country, Currency currency, Language language, String osVersion, String deviceManufacturer, String deviceModel, String carrier, PasswordValidator validator, VGSApi vgsApi, Company company, DispatcherProvider dispatcherProvider, UberProApi uberProApi, LanguageProvider languageProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesApiService(resources, connectivityManager, sessionManager, preferences, authApi, onboardingApi, cardApi, lyftApi, didiApi, profileApi, forgotPasswordApi, forgotUsernameApi, channel, country, currency, language, osVersion, deviceManufacturer, deviceModel, carrier, validator, vgsApi, company, dispatcherProvider, uberProApi, languageProvider));
  }

  @Override
  public ApiService get() {
    // The arguments are evaluated left to right, so resourcesProvider is queried first and
    // languageProviderProvider last. For example, if sessionManagerProvider throws, the two
    // providers before it have already run, the twenty-three after it are never called and
    // providesApiService is skipped. Each get() repeats all twenty-six lookups and calls the
    // module again.
    return providesApiService(module, resourcesProvider.get(), connectivityManagerProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), authApiProvider.get(), onboardingApiProvider.get(), cardApiProvider.get(), lyftApiProvider.get(), didiApiProvider.get(), profileApiProvider.get(), forgotPasswordApiProvider.get(), forgotUsernameApiProvider.get(), channelProvider.get(), countryProvider.get(), currencyProvider.get(), languageProvider.get(), osVersionProvider.get(), deviceManufacturerProvider.get(), deviceModelProvider.get(), carrierProvider.get(), validatorProvider.get(), vgsApiProvider.get(), companyProvider.get(), dispatcherProviderProvider.get(), uberProApiProvider.get(), languageProviderProvider.get());
  }
}
