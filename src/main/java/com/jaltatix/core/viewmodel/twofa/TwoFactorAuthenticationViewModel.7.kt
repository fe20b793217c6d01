package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// Sends two-factor verification codes for a new email, a new phone and onboarding phone
// verification, and holds the small state setters for the next button, the OTP flag and Touch ID.
class TwoFactorAuthenticationViewModel(
        private val input: TwoFactorAuthenticationInput,
        private val action: TwoFactorAuthenticationAction,
        private val api: ApiService,
        private val preferenceService: PreferenceService,
        private val repository: TwoFactorAuthenticationRepository,
        private val stateMapper: ViewModelStateMapper<TwoFactorAuthenticationViewModelState, CredentialsData>,
        private val emailValidator: EmailValidator,
        private val userDeviceInfoProvider: UserDeviceInfoProvider,
        private val networkMonitor: NetworkMonitor,
        private val dispatchers: DispatcherProvider,
) :
        MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
                TwoFactorAuthenticationViewModelState(
                        context = input.context,
                        password = input.password?.takeIf { it.isNotEmpty() },
                        phone = input.phone?.takeIf { it.isNotEmpty() },
                ),
        ) {

    fun sendVerificationCodeOnNewEmail() {
        // A missing email becomes an empty string, which then goes through the validator like any
        // other input.
        val emailToVerify = getState().value.email ?: ""
        // Validate email before sending
        if (!emailValidator.validateEmail(emailToVerify)) {
            // Failing validation returns before any network call, so the sending state is never
            // set.
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
            return
        }
        api.sendTwoFaCodeNewEmailSecurityVerificationFlow(emailToVerify, "update_email")
                .onStart { setState { emailSendingStarted() } }
                .onCompletion { setState { emailSendingCompleted() } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
                .catch { exception ->
                    sendEvent(TwoFactorAuthenticationEvent.Error(exception))
                    sendEvent(TwoFactorAuthenticationEvent.EmailSentFailure(exception))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    fun sendVerificationCodeOnNewPhone(phone: PhoneNumber? = null) {
        // An explicit phone argument takes precedence over the phone held in state.
        val phoneToVerify = phone ?: PhoneNumber(getState().value.phone ?: "")
        // Validate phone before sending
        if (!phoneToVerify.isApiValid()) {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
            return
        }
        api.send2FACodeNewPhoneVerificationFlow(phoneToVerify, "update_phone")
                .onStart { setState { phoneSendingStarted() } }
                .onCompletion { setState { phoneSendingCompleted() } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .catch { exception ->
                    sendEvent(TwoFactorAuthenticationEvent.Error(exception, true))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    fun sendVerificationCodeOnPhoneForOnBoarding() {
        val phoneToVerify = PhoneNumber(getState().value.phone ?: "")
        // Validate phone before sending
        if (!phoneToVerify.isApiValid()) {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
            return
        }
        // Here catch sits before onEach, so it handles only failures from the API flow; an
        // exception thrown by the onEach step is not caught here.
        api.send2FACodeFlow(phoneToVerify, origin = getOrigin())
                .onStart { setState { onBoardingSendingStarted() } }
                .onCompletion { setState { onBoardingSendingCompleted() } }
                .catch { exception -> sendEvent(TwoFactorAuthenticationEvent.Error(exception)) }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    fun setEnableNextButton(value: Boolean) {
        updateState { enableNextButtonUpdate(value) }
    }

    fun setIsOtpNotValid() {
        updateState { otpNotValidUpdate() }
    }

    // This only ever enables Touch ID; nothing here turns it off.
    fun setIsTouchIdEnabled() {
        preferenceService.setTouchIdEnabled(true)
    }

}
