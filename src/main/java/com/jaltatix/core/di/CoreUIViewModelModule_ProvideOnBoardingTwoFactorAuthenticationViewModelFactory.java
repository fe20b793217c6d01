/*
 * Creates OnBoardingTwoFactorAuthenticationViewModel for the Dagger graph from six dependencies:
 * API, preferences, session manager, content client, email validator and dispatchers. The
 * Providers are captured at construction and resolved only in get(). get() passes the six values
 * in that exact order to the static helper, which forwards them to
 * CoreUIViewModelModule.provideOnBoardingTwoFactorAuthenticationViewModel. A null return from the
 * module becomes a NullPointerException instead of reaching the injection site.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory so the graph can request this view model through get() whenever one is
 * needed.
 */
public final class CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory implements Factory<OnBoardingTwoFactorAuthenticationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Assigns each Provider to its field. create passes its arguments by position, so its order must
   * match this constructor's parameter order.
   */
  public CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Passes its six arguments straight to the constructor in the same positions.
   */
  public static CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<EmailValidator> emailValidatorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory(apiServiceProvider, preferenceServiceProvider, sessionManagerProvider, contentfulClientProvider, emailValidatorProvider, dispatchersProvider);
  }

  /**
   * Direct path for callers that already hold the six values; checkNotNullFromProvides rejects a
   * null module result.
   */
  public static OnBoardingTwoFactorAuthenticationViewModel provideOnBoardingTwoFactorAuthenticationViewModel(ApiService apiService, PreferenceService preferenceService, SessionManager sessionManager, ContentfulClient contentfulClient, EmailValidator emailValidator, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOnBoardingTwoFactorAuthenticationViewModel(apiService, preferenceService, sessionManager, contentfulClient, emailValidator, dispatchers));
  }

  @Override
  public OnBoardingTwoFactorAuthenticationViewModel get() {
    // All six providers are resolved left to right before the module method is entered. If one
    // throws, the later ones are never asked and no view model is built.
    return provideOnBoardingTwoFactorAuthenticationViewModel(apiServiceProvider.get(), preferenceServiceProvider.get(), sessionManagerProvider.get(), contentfulClientProvider.get(), emailValidatorProvider.get(), dispatchersProvider.get());
  }
}
