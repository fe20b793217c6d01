package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TwoFactorAuthenticationViewModel(
    internal val api: ApiService,
    private val emailValidator: EmailValidator,
    internal val dispatchers: DispatcherProvider
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>() {

    /**
     * Any non-empty otp enables the button. Its length is not checked.
     */
    fun setNextButtonEnabled(otp: String) =
        updateState { copy(isNextButtonEnabled = otp.isNotEmpty()) }

    fun setOtp(value: String?) {
        updateState { copy(otp = value) }
    }

    fun setShowKeyboard(value: Boolean) =
        updateState { copy(showKeyboard = value) }

    fun showToast() =
        updateState { copy(showToast = true) }

    /**
     * Each call starts its own ResendCountDown in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun startResendCodeTimer() {
        viewModelScope.launch {
            val countDown = ResendCountDown(this@TwoFactorAuthenticationViewModel)
            countDown.start()
        }
    }

    fun startTimer() {
        updateState { copy(startTimer = true) }
    }

    fun startTimerForUberPro() {
        startResendCodeTimer()
    }

    fun updateCountryCodeState(countryCode: String) =
        updateState { copy(countryCode = countryCode) }

    fun updateEmailInState(email: String?) {
        updateState { copy(email = email) }
    }

    fun updateEmailInStateAndSendCode(email: String?) {
        viewModelScope.launch {
            // The email is set before the send inside the same coroutine, so the two steps run in
            // that order.
            setState { copy(email = email) }
            sendVerificationCodeOnCurrentEmail()
        }
    }

    fun updateIsFromPhoneUpdateState(isFromPhoneUpdate: Boolean) {
        updateState { copy(isFromPhoneUpdate = isFromPhoneUpdate) }
    }

    fun updateOtp(otp: String) = updateState { copy(otp = otp) }

    fun updatePhoneInState(phone: String?) = updateState { copy(userPhone = phone) }

    fun updatePhoneInStateAndSendCode(phone: String?) {
        viewModelScope.launch {
            setState { copy(userPhone = phone) }
            sendVerificationCodeOnCurrentPhoneForEmailChange()
        }
    }

    fun updatePhoneInStateFromPreferenceService() =
        updateState { copy(userPhone = preferenceService.getUserPhone()) }

    fun updateProfileErrorForWithin24HoursChange(isError: Boolean) {
        updateState { copy(isProfileErrorWithin24Hours = isError) }
    }

    fun validateTwoFactorCodeSentOnCurrentEmail(customLocalizedException: Boolean) {
        // Clears any earlier code error before each new attempt.
        resetOtpCodeError()
        // A null email becomes an empty string so the validator decides. An invalid email only
        // sends InvalidEmailError and never calls the API.
        val email = this.state.value.email ?: ""
        if (emailValidator.validateEmail(email)) {
            // A null otp is sent as an empty string. onCompletion also runs when the flow fails,
            // so isLoading is cleared on both success and error. flowOn puts everything above it,
            // including these state updates, on dispatchers.io.
            api.validateTwoFaCodeCurrentEmailSecurityVerificationFlow(email, this.state.value.otp ?: "")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    // Sends one event for each value the API flow emits.
                    sendEvent(TwoFactorAuthenticationEvent.OnEmailCodeValidated)
                }
                .catch { handleCurrentEmailValidationError(it, customLocalizedException) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    fun validateTwoFactorCodeSentOnNewEmail(customLocalizedException: Boolean) {
        resetOtpCodeError()
        val email = this.state.value.email ?: ""
        if (emailValidator.validateEmail(email)) {
            api.validateTwoFaCodeNewEmailSecurityVerificationFlow(email, this.state.value.otp ?: "")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    sendEvent(TwoFactorAuthenticationEvent.OnEmailCodeValidated)
                }
                .catch { handleNewEmailValidationError(it, customLocalizedException) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

}
