/*
 * Supplies a LoginViewModel, which takes eight dependencies: ApiService, SessionManager,
 * PreferenceService, DataHelper, NotificationTokenUpdater, DispatcherProvider, EmailValidator and
 * ContentfulClient. Each is held as a Provider and resolved only inside get(). get() forwards the
 * eight values in constructor order to CoreUIViewModelModule.INSTANCE through the static provide
 * method. A null result is turned into a NullPointerException there.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.login.LoginViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DataHelper> helpersProvider;

  private final Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  /**
   * Only stores the eight Providers. Their types are all distinct, so an argument placed in the
   * wrong position fails to compile instead of wiring the wrong dependency.
   */
  public CoreUIViewModelModule_ProvideLoginViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DataHelper> helpersProvider, Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<EmailValidator> emailValidatorProvider, Provider<ContentfulClient> contentfulClientProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.helpersProvider = helpersProvider;
    this.notificationTokenUpdaterProvider = notificationTokenUpdaterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.contentfulClientProvider = contentfulClientProvider;
  }

  public static CoreUIViewModelModule_ProvideLoginViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DataHelper> helpersProvider, Provider<NotificationTokenUpdater> notificationTokenUpdaterProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<EmailValidator> emailValidatorProvider, Provider<ContentfulClient> contentfulClientProvider) {
    return new CoreUIViewModelModule_ProvideLoginViewModelFactory(apiServiceProvider, sessionManagerProvider, preferenceServiceProvider, helpersProvider, notificationTokenUpdaterProvider, dispatchersProvider, emailValidatorProvider, contentfulClientProvider);
  }

  public static LoginViewModel provideLoginViewModel(ApiService apiService, SessionManager sessionManager, PreferenceService preferenceService, DataHelper helpers, NotificationTokenUpdater notificationTokenUpdater, DispatcherProvider dispatchers, EmailValidator emailValidator, ContentfulClient contentfulClient) {
    // The module method takes its arguments in exactly this parameter order. Callers that already
    // hold all eight objects can call this method directly and get the same null check as get().
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideLoginViewModel(apiService, sessionManager, preferenceService, helpers, notificationTokenUpdater, dispatchers, emailValidator, contentfulClient));
  }

  @Override
  public LoginViewModel get() {
    // Arguments are evaluated left to right, so apiServiceProvider is queried first and
    // contentfulClientProvider last. If any Provider throws, the remaining ones are not queried
    // and no LoginViewModel is built. Nothing is cached, so the next call starts over.
    return provideLoginViewModel(apiServiceProvider.get(), sessionManagerProvider.get(), preferenceServiceProvider.get(), helpersProvider.get(), notificationTokenUpdaterProvider.get(), dispatchersProvider.get(), emailValidatorProvider.get(), contentfulClientProvider.get());
  }
}
