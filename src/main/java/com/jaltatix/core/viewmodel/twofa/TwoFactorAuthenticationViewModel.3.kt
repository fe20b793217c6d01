package com.jaltatix.core.viewmodel.twofa

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipboardManager

import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class TwoFactorAuthenticationViewModel(
    internal val api: ApiService,
    private val preferenceService: PreferenceService,
    private val clipboard: ClipboardManager,
    private val smsReceiver: OtpSmsBroadcastReceiver,
    private val sessionManager: SessionManager,
    private val smsRetrieverClient: SmsRetrieverClient,
    private val consentActivityResultLauncher: ConsentActivityResultLauncher,
    private val application: Application,
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>() {

    /**
     * Each call starts another set of collectors and registers the receiver again.
     */
    fun initializeMembers() {
        // Poll the clipboard for a pasted one-time code
        timerFlow {
            // Only six-digit clipboard text is used, and distinctUntilChanged applies the same
            // code only once.
            emit(clipboard.primaryClip)
        }
            .filterNotNull()
            .map { clip ->
                if (clip.itemCount > 0) clip.getItemAt(0).text else null
            }
            .filterNotNull()
            .map { text ->
                text.takeIf { it.length == 6 && it.all { c -> c.isDigit() } }
            }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { code ->
                setState {
                    copy(otp = code.toString())
                }
            }
            .launchIn(viewModelScope)

        // Consent SMS text is kept only if it has a digit and differs from the current otp, so a
        // code already set is not submitted again.
        consentActivityResultLauncher.smsOtpFlow
            .filterNot { it.isEmpty() }
            .filterNot { message -> message.none { it.isDigit() } }
            .filterNot { it == state.value.otp }
            .distinctUntilChanged()
            .onEach { message ->
                setOtp(message)
            }
            .onEach {
                sendTriggerNext()
            }
            .launchIn(viewModelScope)
        smsReceiver.consentIntentFlow.filterNot { it.extras == null }
            .onEach {
                sendEvent(TwoFactorAuthenticationEvent.LaunchConsent(it))
            }.launchIn(viewModelScope)
        // Empty results from the consent flow mean failure. The collector above drops them, so
        // only this one reacts to them.
        consentActivityResultLauncher.smsOtpFlow.filter { it.isEmpty() }.onEach {
            sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
        }.launchIn(viewModelScope)

        // A null sender lets a message from any number start the consent flow.
        smsRetrieverClient.startSmsUserConsent(null)
        smsReceiver.registerSmsReceiver(application)

        // Count the resend timer down once per second
        timerFlow(1000L, true) {
            // Each tick reads the current timerTick, so setting it again restarts the countdown.
            // Negative values are dropped, leaving it at 0.
            emit(state.value.timerTick - 1)
        }.filterNot { it < 0 }.onEach {
            setState {
                copy(timerTick = it)
            }

        }.launchIn(viewModelScope)

        updateEmailInState(preferenceService.getUsername() ?: "")
    }

    fun isLoggedIn() = sessionManager.isLoggedIn()

    fun isOtpValid(): Boolean {
        // A null otp counts as invalid.
        val otpValid = (state.value.otp?.length == 6)

        updateState {
            copy(
                isOtpValid = otpValid
            )
        }

        return otpValid
    }

    @SuppressLint("CheckResult")
    fun login(password: String) = this.viewModelScope.launch(dispatchers.io + CoroutineExceptionHandler { coroutineContext, throwable ->
        sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
    }) {
        // A failed FID lookup reaches the handler and sends OnValidationFailure; a null FID skips
        // login and sends no event.
        FirebaseInstallations.getInstance().id.await()?.let { fid ->
            observeLoginFlow(password, fid)
        }
    }


    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        api.logout()

        sendEvent(TwoFactorAuthenticationEvent.GoToLogin)
    }


}
