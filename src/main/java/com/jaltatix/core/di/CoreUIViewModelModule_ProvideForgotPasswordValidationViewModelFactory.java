/*
 * Supplies ForgotPasswordValidationViewModel instances by combining an ApiService with Android
 * pieces: a ClipboardManager and the Application, along with an OtpSmsBroadcastReceiver, a
 * ConsentActivityResultLauncher and dispatchers. All six providers are held unresolved until
 * get(), which fetches each one and passes them to the static
 * provideForgotPasswordValidationViewModel. That call delegates to CoreUIViewModelModule.INSTANCE
 * and throws NullPointerException if the module returns null. No instance is kept, so each get()
 * reaches the module again.
 */
package com.jaltatix.core.di;

import android.app.Application;
import android.content.ClipboardManager;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory implements Factory<ForgotPasswordValidationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Typed as android.content.ClipboardManager; this factory only passes it on to the module.
   */
  private final Provider<ClipboardManager> clipboardProvider;

  /**
   * The receiver is obtained only when get() runs, so creating this factory does not create a
   * receiver.
   */
  private final Provider<OtpSmsBroadcastReceiver> smsReceiverProvider;

  /**
   * The parameter order here is clipboard, smsReceiver, consentActivityResultLauncher, then
   * application; get() and the static method follow the same sequence.
   */
  private final Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ClipboardManager> clipboardProvider, Provider<OtpSmsBroadcastReceiver> smsReceiverProvider, Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clipboardProvider = clipboardProvider;
    this.smsReceiverProvider = smsReceiverProvider;
    this.consentActivityResultLauncherProvider = consentActivityResultLauncherProvider;
    this.applicationProvider = applicationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ClipboardManager> clipboardProvider, Provider<OtpSmsBroadcastReceiver> smsReceiverProvider, Provider<ConsentActivityResultLauncher> consentActivityResultLauncherProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory(apiServiceProvider, clipboardProvider, smsReceiverProvider, consentActivityResultLauncherProvider, applicationProvider, dispatchersProvider);
  }

  /**
   * Static entry point that takes the six dependencies directly; only the module's return value is
   * checked for null.
   */
  public static ForgotPasswordValidationViewModel provideForgotPasswordValidationViewModel(ApiService apiService, ClipboardManager clipboard, OtpSmsBroadcastReceiver smsReceiver, ConsentActivityResultLauncher consentActivityResultLauncher, Application application, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideForgotPasswordValidationViewModel(apiService, clipboard, smsReceiver, consentActivityResultLauncher, application, dispatchers));
  }

  @Override
  public ForgotPasswordValidationViewModel get() {
    // Resolves the six providers left to right, so the ApiService is obtained first and the
    // dispatchers last.
    return provideForgotPasswordValidationViewModel(apiServiceProvider.get(), clipboardProvider.get(), smsReceiverProvider.get(), consentActivityResultLauncherProvider.get(), applicationProvider.get(), dispatchersProvider.get());
  }
}
