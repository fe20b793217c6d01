/*
 * Drives a screen for changing the profile phone number: it keeps the typed number, button and
 * error flags in state and reports outcomes as one-off events. Input arrives through
 * setButtonEnabled or updatePhoneNumber. validateAndSubmit then checks the stored number and, if
 * it passes, calls requestTwoFacCodeForNewPhone, which adds the country code, checks the result
 * again and runs the code request while toggling isLoading. Preference flags for sent phone or
 * email requests are read and cleared here, and logout calls the API before emitting LogoutUser.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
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
import kotlinx.coroutines.launch

class ProfilePhoneViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    val helpers: DataHelper,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<ProfilePhoneViewModelState, ProfilePhoneEvent>(
        ProfilePhoneViewModelState(
            isLoading = false,
            phoneNumber = null,
            isButtonEnabled = false,
            hasError = false,
        ),
    ) {

    // Check if phone or email request has been sent
    fun checkIfPhoneOrEmailRequestSent() {
        // Each flag is reset right after its event is sent, so a request is reported once. If both
        // are set, both events go out, email first.
        if (preferenceService.isEmailRequestSent) {
            sendEvent(ProfilePhoneEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(ProfilePhoneEvent.OnPhoneRequestSent)
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun getContentfulPhoneNumberMessage(): String = preferenceService.contenfulPhoneNumberMessage.toString()

    fun getUserEmailFromPreferences() = preferenceService.userEmail

    /**
     * The API call runs on the io dispatcher, and LogoutUser is sent only after apiService.logout
     * returns.
     */
    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(ProfilePhoneEvent.LogoutUser)
        }

    // Request 2FA code for new phone
    fun requestTwoFacCodeForNewPhone(
        countryCode: String,
        phone: String,
    ) {
        // The parts are joined with no separator, so "+1" and "5550100" become "+15550100", and
        // validation applies to that joined value.
        val phoneNumberData = PhoneNumber(countryCode + phone)
        if (phoneNumberData.isValid()) {
            // The flow starts only at launchIn and is cancelled with viewModelScope. flowOn moves
            // the upstream request to io, while catch reports failures as ProfilePhoneError
            // instead of letting them end the coroutine.
            apiService.send2FACodeNewPhoneVerificationFlow(
                phoneNumberData,
                "update_phone",
            ).onStart {
                // Emit loading state
                setState { it.copy(isLoading = true) }
            }
                .onCompletion {
                    // Clear loading state
                    setState { it.copy(isLoading = false) }
                }
                .onEach {
                    // Emit event with 2FA code requested (include calculated full phone number)
                    sendEvent(ProfilePhoneEvent.TwoFactorCodeRequested(phoneNumberData.fullPhoneNumber))
                }
                .catch { exception ->
                    // Emit error event
                    sendEvent(ProfilePhoneEvent.ProfilePhoneError(exception))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            // Emit event for invalid phone number error
            sendEvent(ProfilePhoneEvent.InvalidPhoneError)
        }
    }

    /**
     * An empty string disables the button. Any edit also clears hasError, so a previous error
     * state disappears once the user types.
     */
    fun setButtonEnabled(phoneNumber: String) {
        updateState { currentState ->
            currentState.copy(
                phoneNumber = phoneNumber,
                hasError = false,
                isButtonEnabled = phoneNumber.isNotEmpty(),
            )
        }
    }

    /**
     * Unlike setButtonEnabled, this leaves isButtonEnabled as it was.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        updateState { currentState ->
            currentState.copy(
                phoneNumber = phoneNumber,
                hasError = false,
            )
        }
    }

    fun validateAndSubmit(countryCode: String) {
        // A null number is checked as an empty string. This check covers only the local part. The
        // joined number is checked again later, and a failure there becomes an InvalidPhoneError
        // event rather than hasError.
        if (helpers.isPhoneNumberValid(state.value.phoneNumber ?: "")) {
            // Update the state to reflect no error on valid phone number
            updateState { currentState ->
                currentState.copy(hasError = false)
            }
            requestTwoFacCodeForNewPhone(
                countryCode,
                state.value.phoneNumber ?: "",
            )
        } else {
            updateState { currentState ->
                currentState.copy(hasError = true)
            }
        }
    }
}
