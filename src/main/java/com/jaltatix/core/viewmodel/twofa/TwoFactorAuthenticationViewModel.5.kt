package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TwoFactorAuthenticationViewModel(
    // Dependencies
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
        TwoFactorAuthenticationViewModelState()
    ) {

    fun resendVerificationCodeForEmailOnBoarding(): Job {
        // A missing email is sent as an empty string rather than skipping the request. Here catch
        // sits before onEach, so it handles only failures from the request itself.
        return api.send2FAEmailCodeFlow(state.value.email ?: "", origin = getOrigin())
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun resetOtp() {
        updateState { copy(resetOtp = true) }
    }

    fun resetOtpCodeError() {
        updateState { copy(resetError = true) }
    }

    fun resetPhoneForUber() {
        // The entered phone becomes both the saved username and the saved phone.
        preferenceService.username = state.value.phone
        preferenceService.userPhone = state.value.phone
        preferenceService.rememberMeDoordash = false
    }

    /**
     * Send 2FA verification code on user's phone
     */
    fun send2FACode() {
        // Country code and phone are joined with no separator, so the number is built from the two
        // state fields exactly as stored.
        val phoneNumber = PhoneNumber(state.value.countryCode + state.value.phone)
        if(! phoneNumber.isApiValid())
        {
           sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }

        // Because onEach sits before catch, a failure while emitting the success event is also
        // reported as an Error event.
        api.send2FACodeFlow(phoneNumber)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun sendTriggerNext() {
        sendEvent(TwoFactorAuthenticationEvent.TriggerNext)
    }

    /**
     * Send verification code through email
     */
    fun sendVerificationCodeForEmailOnboardingEWA(): Job =
        api.send2FAEmailCodeEWA(preferenceService.onboardToken, origin = getOrigin())
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

}
