/*
 * Drives an email-change screen: it keeps the typed email and its validity flags in state and
 * reports outcomes to the UI as one-off ProfileEmailEvent values. validateAndSubmit checks the
 * stored email and, if it passes, calls request2Fa, which asks the API for a verification code and
 * toggles isLoading around the request. checkIfPhoneOrEmailRequestSent reads and clears the sent
 * flags in preferenceService. logout runs on the io dispatcher and then sends GoToLogin.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ProfileEmailViewModel(
    private val apiService: ApiService,
    private val emailValidator: EmailValidator,
    private val preferenceService : PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<ProfileEmailViewModelState, ProfileEmailEvent>(initialState = ProfileEmailViewModelState()) {

    fun checkIfPhoneOrEmailRequestSent(){
        // Each flag is cleared after its event is sent, so a repeat call emits nothing until the
        // flag is set again.
        if (preferenceService.isEmailRequestSent){
            sendEvent(ProfileEmailEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent){
            val phoneNumberMessage = preferenceService.contenfulPhoneNumberMessage
            // A missing message is sent as an empty string.
            sendEvent(ProfileEmailEvent.OnPhoneRequestSent(phoneNumberMessage?:""))
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun getContentfulPhoneNumberMessage(): String {
        val contentfulPhoneNumberMessage = preferenceService.contenfulPhoneNumberMessage
        return "$contentfulPhoneNumberMessage"
    }

    fun getUserPhone(): String? {
        return preferenceService.userPhone
    }

    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(ProfileEmailEvent.GoToLogin)
    }

    /**
     * With no argument, the email already held in state is used.
     */
    fun request2Fa(email: String = state.value.email) {
        if (emailValidator.validateEmail(email)) {
            apiService.sendTwoFaCodeNewEmailSecurityVerificationFlow(
                email, "update_email",
            ).onStart {
                // isLoading is set when collection starts and reset in onCompletion, whether the
                // flow ends normally or with an error.
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(ProfileEmailEvent.OnTwoFactorCodeRequested(email))
            }.catch {
                // Errors from the request or the steps above are sent as ProfileEmailError instead
                // of reaching viewModelScope.
                sendEvent(ProfileEmailEvent.ProfileEmailError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        } else {
            // An invalid address sends no request.
            sendEvent(ProfileEmailEvent.EmailValidated(false))
        }
    }

    fun updateEmail(email: String) {
        updateState { copy(email = email, isSubmitted = false) }
    }

    fun validateAndSubmit() {
        if (emailValidator.validateEmail(state.value.email)) {
            updateState { copy(isSubmitted = false) }
            request2Fa(state.value.email)
        } else {
            // isSubmitted true marks a failed submit; updateEmail and a valid submit set it back
            // to false.
            updateState { copy(isSubmitted = true) }
        }
    }

    fun validateEmail(value: String) {
        val validateEmailState = emailValidator.validateEmail(value)
        // The result is both sent as an event and stored in state together with the value.
        sendEvent(ProfileEmailEvent.EmailValidated(validateEmailState))
        updateState {
            copy(
                email = value,
                isEmailValid = validateEmailState,
            )
        }
    }
}
