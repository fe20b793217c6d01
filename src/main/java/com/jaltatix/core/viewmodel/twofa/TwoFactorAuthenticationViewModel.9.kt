package com.jaltatix.core.viewmodel.twofa

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Runs code checks for phone, email and new-phone two-factor flows, publishing loading through
 * state and outcomes through events.
 */
class TwoFactorAuthenticationViewModel(
    private val api: ApiService,
    private val updater: NotificationTokenUpdater,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<
        TwoFactorAuthenticationViewModelState,
        TwoFactorAuthenticationEvent>() {

    override fun setInitialState(): TwoFactorAuthenticationViewModelState =
        TwoFactorAuthenticationViewModelState()

    fun verifyCode(
        countryCode: String,
        phone: String,
        code: String,
        invalidPhoneNumberErrorMessage: String
    ) {
        // The parts are joined without a separator, so "+1" and "5551234567" become
        // "+15551234567".
        val phoneValue = "$countryCode$phone"
        val phoneChecked = PhoneNumber(phoneValue)
        // An invalid number never reaches the API, so loading stays unchanged.
        if (!phoneChecked.isApiValid()) {
            sendEvent(
                TwoFactorAuthenticationEvent.ShowError(
                    invalidPhoneNumberErrorMessage
                )
            )
            return
        }
        api.validate2FaCodeFlow(phoneChecked, code)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // Loading is cleared on the result as well as in onCompletion, so the UI is idle
                // before it handles the success event.
                setState { copy(isLoading = false) }
                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
            }
            .catch { e ->
                sendEvent(
                    TwoFactorAuthenticationEvent.Error(
                        e
                    )
                )
            }
            .flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    fun verifyCodeForEmail(
        email: String,
        code: String,
        rememberDevice: Boolean,
        changePassword: Boolean
    ) {
        if (emailValidator.validateEmail(email)) {
            viewModelScope.launch {
                // The installation id identifies this device for the remember-device option
                FirebaseInstallations.getInstance().id.addOnSuccessListener { deviceId ->
                    api.validate2faEmailFlow(
                        email, code, true, rememberDevice, deviceId
                    )
                        .catch {
                            // This first catch handles only failures from the email validation
                            // request itself; each one is reported as an invalid code with an
                            // empty message.
                            sendEvent(
                                TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                    "",
                                    changePassword
                                )
                            )
                        }
                        .onEach { response ->
                            if (response is MfaResponse.Standard) {
                                // A Standard response sends two events in this order: success
                                // first, then the response event carrying the server's success
                                // message and changePassword.
                                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                                sendEvent(
                                    TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                        response.successMessage,
                                        changePassword
                                    )
                                )
                            } else {
                                sendEvent(
                                    TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                        "",
                                        changePassword
                                    )
                                )
                            }
                        }
                        .catch {
                            // This second catch handles only exceptions thrown while handling the
                            // response above, and reports them the same way.
                            sendEvent(
                                TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                    "",
                                    changePassword
                                )
                            )
                        }
                        .flowOn(dispatchers.io).launchIn(viewModelScope)
                }
            }
        } else {
            // A malformed email never triggers the installation-id lookup or any request.
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    fun verifyCodeForPhone(
        phone: String,
        code: String,
        rememberDevice: Boolean,
        invalidPhoneNumberErrorMessage: String
    ) {
        val phoneChecked = PhoneNumber(phone)
        if (!phoneChecked.isApiValid()) {
            sendEvent(
                TwoFactorAuthenticationEvent.ShowError(
                    invalidPhoneNumberErrorMessage
                )
            )
            return
        }
        // Validation starts only after the installation id resolves. If that lookup fails, no
        // request is made, loading is never set, and no event is sent.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { deviceId ->
            api.validateAuthenticated2FaPhoneCodeFlow(
                phoneChecked, code, true, rememberDevice, deviceId, updater.getToken(), true
            )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    setState { copy(isLoading = false) }
                    sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                }
                .catch {
                    setState { copy(isLoading = false) }
                    // Every failure here maps to InvalidPhoneError, whatever its cause.
                    sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
                }
                .flowOn(dispatchers.io).launchIn(viewModelScope)
        }
    }

    @SuppressLint("CheckResult")
    fun verifyCodeSentOnNewPhone(customLocalizedException: Boolean, flowType: FlowType?) {
        // Clears any previous OTP error before the new attempt, so a stale error is not shown
        // beside a fresh result.
        resetOtpCodeError()
        // The phone and OTP come from state, not parameters. A null value becomes an empty string
        // and goes through the same validity check.
        val phoneChecked = PhoneNumber(state.value.phone.orEmpty())
        if (phoneChecked.isApiValid()) {
            api.validate2FaCodeNewPhoneFlow(phoneChecked, state.value.otp.orEmpty()).onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(isLoading = false)
                }
            }.onEach {
                setState {
                    copy(isLoading = false)
                }
                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                // The flow-specific event follows the generic success event and is sent only when
                // a flowType is given.
                if (flowType != null) {
                    sendEvent(
                        TwoFactorAuthenticationEvent.NewPhoneValidationSuccess(
                            flowType
                        )
                    )
                }
            }.catch { e ->
                sendEvent(
                    TwoFactorAuthenticationEvent.Error(
                        e,
                        customLocalizedException
                    )
                )
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

}
