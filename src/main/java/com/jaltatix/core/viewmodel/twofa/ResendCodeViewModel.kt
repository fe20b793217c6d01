/*
 * Sends or resends two-factor verification codes by email or phone, and logs the user out. Each
 * send method first checks the address locally and, if it fails, emits an invalid-input event
 * without calling the api. A valid address starts an api flow in viewModelScope that sets the
 * shared isLoading flag at start and clears it on completion. It emits a code-sent event for each
 * value and turns failures into error events. Calls may overlap, so whichever flow finishes first
 * clears isLoading while others may still run.
 */
package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LocalizedMessageException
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

class ResendCodeViewModel(
    private val api: ApiService,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<ResendCodeViewModelState, ResendCodeModelEvent>(ResendCodeViewModelState()) {

    /**
     * Runs on the io dispatcher, and GoToLogin is sent only after api.logout returns; if logout
     * throws, no event is sent.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(ResendCodeModelEvent.GoToLogin)
    }

    fun resendCodeForForgotPasswordForEmail(email: String) {
        if (emailValidator.validateEmail(email)) {
            // The catch sits after onEach, so it handles failures from both the api flow and the
            // event step. onCompletion runs on success and on failure, so the spinner is always
            // cleared. flowOn moves every operator above it onto the io dispatcher.
            api.twoFacForgotPasswordForEmailFlow(email)
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnEmail) }
                .catch { sendEvent(ResendCodeModelEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(ResendCodeModelEvent.InvalidEmailError)
        }
    }

    /**
     * There is no input and no local check here, so failures from the api all arrive as the
     * generic Error event.
     */
    fun resendCodeForForgotPasswordForPhone() = api.twoFacForgotPasswordForPhoneFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnPhone) }
        .catch { sendEvent(ResendCodeModelEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun resendVerificationCodeOnCurrentPhone(phoneNumberString: String) {
        val number = PhoneNumber(phoneNumberString)
        if (number.isApiValid) {
            api.sendAuthenticated2FaCodePhoneFlow(number, true)
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnPhone) }
                .catch {
                    // A LocalizedMessageException carries a ready message, which is shown as is.
                    // Any other throwable is wrapped as CurrentPhoneError.
                    if(it is LocalizedMessageException) sendEvent(ResendCodeModelEvent.ShowError(it.msg))
                    else sendEvent(ResendCodeModelEvent.CurrentPhoneError(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(ResendCodeModelEvent.InvalidPhoneError)
        }
    }

    fun resendVerificationCodeOnNewEmail(email: String) {
        if (emailValidator.validateEmail(email)) {
            // Failures map to EmailCodeError instead of the generic Error used by the
            // forgot-password email path.
            api.sendTwoFaCodeNewEmailSecurityVerificationFlow(email, "update_email")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnEmail) }
                .catch { sendEvent(ResendCodeModelEvent.EmailCodeError(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(ResendCodeModelEvent.InvalidEmailError)
        }
    }

    /**
     * The origin defaults to "update_phone" and is passed unchanged to the api.
     */
    fun sendVerificationCodeOnCurrentEmail(email: String, origin: String ="update_phone") {
        if (emailValidator.validateEmail(email)) {
            api.sendTwoFaCodeCurrentEmailSecurityVerificationFlow(email,origin)
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnEmail) }
                .catch { sendEvent(ResendCodeModelEvent.EmailCodeError(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(ResendCodeModelEvent.InvalidEmailError)
        }
    }
    fun sendVerificationCodeOnNewPhone(phone: PhoneNumber? = null) {
        // An explicit phone takes priority over the phone held in state. If both are null, a
        // PhoneNumber is built from an empty string and isApiValid decides whether anything is
        // sent.
        val number = phone ?: PhoneNumber(state.value.phone ?: "")
         if (number.isApiValid) {
             api.send2FACodeNewPhoneVerificationFlow(number, "update_phone")
                 .onStart { setState { copy(isLoading = true) } }
                 .onCompletion { setState { copy(isLoading = false) } }
                 .onEach { sendEvent(ResendCodeModelEvent.VerificationCodeSentOnPhone) }
                 .catch { sendEvent(ResendCodeModelEvent.NewPhoneError(it)) }
                 .flowOn(dispatchers.io)
                 .launchIn(viewModelScope)
         } else {
             sendEvent(ResendCodeModelEvent.InvalidPhoneError)
         }
    }
}
