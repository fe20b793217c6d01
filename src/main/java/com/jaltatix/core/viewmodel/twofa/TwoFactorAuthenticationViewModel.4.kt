package com.jaltatix.core.viewmodel.twofa

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TwoFactorAuthenticationViewModel
    constructor(
        private val api: ApiService,
        private val updater: NotificationTokenUpdater,
        private val smsReceiver: OtpSmsBroadcastReceiver,
        private val emailValidator: EmailValidator,
        private val application: Application,
        private val dispatchers: DispatcherProvider,
    ) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>() {
        // Polls the OTP provider on a timer and reacts to each new value
        fun observeOtpValueChange(otpProvider: () -> String): Flow<String> =
            timerFlow(50L) { otpProvider() }
                .onEach { otp ->
                    sendEvent(TwoFactorAuthenticationEvent.ForceFocus(otp.length))
                }
                .distinctUntilChanged()
                .onEach {
                    // State and the Next button update only when the polled value changes, but
                    // ForceFocus above fires on every 50 ms tick with the current length, even
                    // when it is unchanged.
                    setState { copy(otp = it) }
                }
                .onEach {
                    setNextButtonEnabled(it)
                }

        override fun onCleared() {
            super.onCleared()
            try {
                smsReceiver.unregisterReceiver(application)
            } catch (e: Exception) {
                // Failures while unregistering are ignored
            }
        }

        fun pullBuffer() {
            setOtp(state.value.clipboardBuffer)
        }

        fun reSend2FaCodeOnPhone(
            phoneNumberString: String,
            isPaidApp: Boolean,
        ) {
            val phoneNumber = PhoneNumber(phoneNumberString)
            // An invalid number returns before any request, leaving isLoading untouched.
            if (!phoneNumber.isApiValid()) {
                sendEvent(TwoFactorAuthenticationEvent.ShowError("Invalid phone number.  Please try again."))
                return
            }

            // flowOn moves everything above it, including onStart, onEach and catch with their
            // state updates and events, onto dispatchers.io.
            api
                .sendAuthenticated2FaCodePhoneFlow(phoneNumber, true, if (isPaidApp) null else "login")
                .onStart {
                    setState { copy(isLoading = true) }
                }.onCompletion {
                    // onCompletion also runs after an error, so isLoading is cleared on failure
                    // too.
                    setState { copy(isLoading = false) }
                }.onEach {
                    sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone)
                }.catch { e ->
                    if (e is LocalizedMessageException) {
                        sendEvent(TwoFactorAuthenticationEvent.ShowError(e.msg))
                    } else {
                        sendEvent(TwoFactorAuthenticationEvent.Error(e))
                    }
                    // Sent after either error event, so the phone path reports every failure
                    // twice; the email path has no such follow-up.
                    sendEvent(TwoFactorAuthenticationEvent.TwoFacCodeFailure(e))
                }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }

        fun reSend2FaOnEmail(
            email: String,
            origin: String?,
            multistage: Boolean,
        ) {
            if (emailValidator.validateEmail(email)) {
                api
                    .send2FaCodeEmailVeficationFlow(email, multistage, origin)
                    .onStart {
                        setState { copy(isLoading = true) }
                    }.onCompletion {
                        setState { copy(isLoading = false) }
                    }.onEach {
                        sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail)
                    }.catch { e ->
                        if (e is LocalizedMessageException) {
                            sendEvent(TwoFactorAuthenticationEvent.ShowError(e.msg))
                        } else {
                            sendEvent(TwoFactorAuthenticationEvent.Error(e))
                        }
                    }.flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            } else {
                // No request is made for an invalid email.
                sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
            }
        }

        fun registerDevice(rememberDevice: Boolean) {
            viewModelScope.launch {
                // A missing notification token is sent as an empty string, and any error from the
                // request is dropped.
                api
                    .registerDevice(
                        updater.token.orEmpty(),
                        rememberDevice,
                    ).catch { }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }

        fun requestCellFocus(cellIndex: Int) {
            // Only indices below 6 change the focused cell; larger ones are ignored.
            if (cellIndex < 6) {
                updateState { copy(focusedCellIndex = cellIndex) }
            }
        }
    }
