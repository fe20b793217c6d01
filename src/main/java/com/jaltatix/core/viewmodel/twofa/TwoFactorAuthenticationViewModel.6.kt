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

/**
 * Sends 2FA codes by phone or email; each request toggles its own progress flag in state.
 */
class TwoFactorAuthenticationViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
    TwoFactorAuthenticationViewModelState()
) {

    //region Phone Onboarding
    fun sendVerificationCodeForPhoneOnboardingEWA() = api.send2FAPhoneCodeEWA(
        preferenceService.onboardToken,
        origin = getOrigin()
    )
        .onStart { setState { copy(sendingVerificationCodeOnPhoneOnboarding = true) } }
        .onCompletion { setState { copy(sendingVerificationCodeOnPhoneOnboarding = false) } }
        .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
        .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
    //endregion

    //region Current Email
    fun sendVerificationCodeOnCurrentEmail(origin: String) {
        // A missing email is validated as an empty string rather than skipped.
        val email = state.value.email ?: ""

        if (emailValidator.validateEmail(email)) {
            // onCompletion sits before catch, so the progress flag is cleared on both success and
            // failure. Because onEach is also upstream of catch, a failure there is reported as an
            // error too.
            api.sendTwoFaCodeCurrentEmailSecurityVerificationFlow(email, origin)
                .onStart { setState { copy(sendingVerificationCodeOnCurrentEmailWindowVisibility = true) } }
                .onCompletion { setState { copy(sendingVerificationCodeOnCurrentEmailWindowVisibility = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
                .catch {
                    // A failure emits two events in order: the generic Error, then the
                    // email-specific failure.
                    sendEvent(TwoFactorAuthenticationEvent.Error(it))
                    sendEvent(TwoFactorAuthenticationEvent.EmailSentFailure(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            // Nothing is requested when validation fails; only this event is sent.
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }
    //endregion

    //region Current Phone
    fun sendVerificationCodeOnCurrentPhoneForEmailChange() {
        // A missing phone is wrapped as an empty string and left to isApiValid.
        val phoneNumber = PhoneNumber(state.value.phone ?: "")

        if (phoneNumber.isApiValid()) {
            api.send2FACodeCurrentPhoneVerificationFlow(phoneNumber, "update_email")
                .onStart { setState { copy(verificationCodeCurrentPhone = true) } }
                .onCompletion { setState { copy(verificationCodeCurrentPhone = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .catch {
                    // A failure emits the generic Error first, then the phone-specific one.
                    sendEvent(TwoFactorAuthenticationEvent.Error(it))
                    sendEvent(TwoFactorAuthenticationEvent.CurrentPhoneError(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

    //endregion


}
