/*
 * Assembles TwoFactorAuthenticationViewModel for Dagger from eleven dependencies, the widest set
 * among these factories. They mix app services (ApiService, NotificationTokenUpdater,
 * PreferenceService, EmailValidator, SessionManager, DispatcherProvider) with Android and Google
 * Play services types (ClipboardManager, Application, SmsRetrieverClient) and the otp package's
 * OtpSmsBroadcastReceiver and ConsentActivityResultLauncher. Each dependency sits behind a
 * Provider queried only inside get(), which calls the module's
 * provideTwoFactorAuthenticationViewModel once and rejects a null result. No state is shared
 * beyond the eleven final Providers.
 */
package com.jaltatix.core.di;

import android.app.Application;
import android.content.ClipboardManager;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory is the Dagger subtype of Provider, so this instance can stand wherever a
 * Provider<TwoFactorAuthenticationViewModel> is expected.
 */
public final class CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory implements Factory<TwoFactorAuthenticationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NotificationTokenUpdater> updaterProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ClipboardManager> clipboardProvider;

  private final Provider<OtpSmsBroadcastReceiver> smsReceiverProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SmsRetrieverClient> smsRetrieverClientProvider;

  private final Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider;

  /**
   * Application is taken as a Provider like the rest, so even the app object is fetched only when
   * get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * All eleven parameter types are distinct. The order shared by this constructor, create, the
   * static provide method and get can therefore only drift with a compile error, not a silent
   * miswiring.
   */
  public CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<NotificationTokenUpdater> updaterProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<ClipboardManager> clipboardProvider, Provider<OtpSmsBroadcastReceiver> smsReceiverProvider, Provider<EmailValidator> emailValidatorProvider, Provider<SessionManager> sessionManagerProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider, Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.updaterProvider = updaterProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.clipboardProvider = clipboardProvider;
    this.smsReceiverProvider = smsReceiverProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.smsRetrieverClientProvider = smsRetrieverClientProvider;
    this.consentActivityResultLauncherProvider = consentActivityResultLauncherProvider;
    this.applicationProvider = applicationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call returns a new factory wrapping the given Providers; none are checked for null here.
   */
  public static CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<NotificationTokenUpdater> updaterProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<ClipboardManager> clipboardProvider, Provider<OtpSmsBroadcastReceiver> smsReceiverProvider, Provider<EmailValidator> emailValidatorProvider, Provider<SessionManager> sessionManagerProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider, Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory(apiServiceProvider, updaterProvider, preferenceServiceProvider, clipboardProvider, smsReceiverProvider, emailValidatorProvider, sessionManagerProvider, smsRetrieverClientProvider, consentActivityResultLauncherProvider, applicationProvider, dispatchersProvider);
  }

  public static TwoFactorAuthenticationViewModel provideTwoFactorAuthenticationViewModel(ApiService apiService, NotificationTokenUpdater updater, PreferenceService preferenceService, ClipboardManager clipboard, OtpSmsBroadcastReceiver smsReceiver, EmailValidator emailValidator, SessionManager sessionManager, SmsRetrieverClient smsRetrieverClient, ConsentActivityResultLauncher consentActivityResultLauncher, Application application, DispatcherProvider dispatchers) {
    // Reaches the module through its static INSTANCE; checkNotNullFromProvides turns a null result
    // into a NullPointerException, so the graph never receives null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTwoFactorAuthenticationViewModel(apiService, updater, preferenceService, clipboard, smsReceiver, emailValidator, sessionManager, smsRetrieverClient, consentActivityResultLauncher, application, dispatchers));
  }

  @Override
  public TwoFactorAuthenticationViewModel get() {
    // Java evaluates the eleven get() calls left to right, from apiServiceProvider to
    // dispatchersProvider, before the module runs. If, say, the seventh, sessionManagerProvider,
    // throws, the last four Providers are never queried and no view model is built.
    return provideTwoFactorAuthenticationViewModel(apiServiceProvider.get(), updaterProvider.get(), preferenceServiceProvider.get(), clipboardProvider.get(), smsReceiverProvider.get(), emailValidatorProvider.get(), sessionManagerProvider.get(), smsRetrieverClientProvider.get(), consentActivityResultLauncherProvider.get(), applicationProvider.get(), dispatchersProvider.get());
  }
}
