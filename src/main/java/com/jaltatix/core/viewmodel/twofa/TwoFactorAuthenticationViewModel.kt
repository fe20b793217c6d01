package com.jaltatix.core.viewmodel.twofa

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.TimeZone

class TwoFactorAuthenticationViewModel(
    private val api: ApiService,
    private val updater: NotificationTokenUpdater,
    private val preferenceService: PreferenceService,
    private val clipboard: ClipboardManager,
    private val smsReceiver: OtpSmsBroadcastReceiver,
    private val emailValidator: EmailValidator,
    private val sessionManager: SessionManager,
    private val smsRetrieverClient: SmsRetrieverClient,
    private val consentActivityResultLauncher: ConsentActivityResultLauncher,
    private val application: Application,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
    TwoFactorAuthenticationViewModelState(),
) {

    private fun getOrigin(): String {
        // The origin is "onboarding" only when no user is logged in, and empty otherwise.
        return if (isLoggedIn()) "" else "onboarding"
    }

    /**
     * The returned Job lets the caller cancel the login. A null email is sent as an empty string.
     */
    private fun observeLoginFlow(password: String, firebaseId: String): Job {
        return api.loginFlow(
            state.value.email.orEmpty(),
            password,
            firebaseId,
            false,
            TimeZone.getDefault().id,
        )
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                // onCompletion runs on success, failure and cancellation, so the spinner is always
                // cleared. It sits before catch, so it still sees the exception.
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(TwoFactorAuthenticationEvent.GoToProfileScreen)
            }.catch {
                sendEvent(TwoFactorAuthenticationEvent.Error(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    private fun onShowDashboard() {
        sendEvent(TwoFactorAuthenticationEvent.ShowDashboard)
    }

    fun resetEmailForUber() {
        preferenceService.setUserEmail(state.value.email)
    }

    private fun showOptNotValidError() {
        setNextButtonEnabled("")
        updateState { copy(showOtpNotValidError = true) }
    }

    @SuppressLint("CheckResult")
    fun changeProfileSettingsEmailSafelyDispose(isForUberPro: Boolean = false) {
        api.changeProfileSettingsEmailFlow(state.value.email ?: "")
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                // The email is stored in preferences only when the flag is set, once per
                // successful emission.
                if (isForUberPro) {
                    resetEmailForUber()
                }
            }.catch {
                // One failure sends two events: the generic error and the change-email error, in
                // that order.
                sendEvent(TwoFactorAuthenticationEvent.Error(it))
                sendEvent(TwoFactorAuthenticationEvent.ChangeEmailError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

}
