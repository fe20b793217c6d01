/*
 * Drives the screen where a user picks how to receive a login verification code, by phone or by
 * email. Each send method validates its input first, and bad input only emits an invalid-input
 * event without any API call. Valid input starts an API flow in the view model scope that sets
 * isLoading while it runs, emits a code-requested event carrying the input as given for each
 * response, and turns any error into an error event. The two setters only copy the chosen values
 * into state.
 */
package com.jaltatix.core.viewmodel.login

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class LoginVerificationMethodSelectionViewModel(
    private val apiService: ApiService,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<LoginVerificationMethodSelectionViewModelState, LoginVerificationMethodSelectionViewModelEvent>(
    LoginVerificationMethodSelectionViewModelState()
) {

    /**
     * The event follows the logout call in the same coroutine, so it is sent only after logout
     * returns and not at all if logout throws.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(LoginVerificationMethodSelectionViewModelEvent.LogoutUser)
    }

    fun send2FaCodeOnPhone(phoneNumberString: String) {
        val phoneNumber = PhoneNumber(phoneNumberString)
        if (phoneNumber.isApiValid()) {
            // onCompletion runs whether the flow succeeds, fails or is cancelled, so isLoading is
            // reset when it ends; flowOn moves every step above it, the catch included, onto the
            // io dispatcher.
            apiService
                .sendAuthenticated2FaCodePhoneFlow(
                    phoneNumber,
                    true,
                    "login"
                )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { _: GenericResponse ->
                    sendEvent(LoginVerificationMethodSelectionViewModelEvent.OnPhoneCodeRequested(phoneNumberString))
                }
                .catch { e ->
                    sendEvent(LoginVerificationMethodSelectionViewModelEvent.LoginVerificationMethodError(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else sendEvent(LoginVerificationMethodSelectionViewModelEvent.OnPhoneInvalid)
    }

    fun send2FaOnEmail(email: String) {
        if (emailValidator.validateEmail(email)) {
            // Mirrors the phone path, and the event carries the same email string that passed
            // validation.
            apiService
                .send2FaCodeEmailVeficationFlow(
                    email,
                    true,
                    "login"
                )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { _: GenericResponse ->
                    sendEvent(LoginVerificationMethodSelectionViewModelEvent.OnEmailCodeRequested(email))
                }
                .catch { e ->
                    sendEvent(LoginVerificationMethodSelectionViewModelEvent.LoginVerificationMethodError(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else sendEvent(LoginVerificationMethodSelectionViewModelEvent.OnEmailInvalid)
    }

    fun setSelectedVerificationType(selectedVerificationType: IdentityVerificationType) = updateState {
        copy(selectedVerificationType = selectedVerificationType)
    }

    /**
     * Like the type setter, this goes through updateState, while the send flows use setState.
     */
    fun updateSelectedMethod(selectedMethod: SelectionMethod) =
        updateState { copy(selectedMethod = selectedMethod) }

}
