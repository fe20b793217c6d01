package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await

class TwoFactorAuthenticationViewModel(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
    TwoFactorAuthenticationViewModelState()
) {

    /**
     * Verifies the OTP sent to the current phone number when the user is changing their email.
     *
     * customLocalizedException is handed to the error handler of the flow.
     */
    fun verifyPhoneCodeForEmailChange(customLocalizedException: Boolean = false) {
        // Clears any earlier OTP error so it does not linger through a new attempt.
        resetOtpCodeError()

        // A missing phone is checked like any other value; if it fails the check, no request is
        // made and only InvalidPhoneError is sent.
        val phone = PhoneNumber(state.value.phone ?: "")
        if (phone.isApiValid()) {
            api
                .validate2FaCodeCurrentPhoneFlow(
                    phoneNumber = phone,
                    otpCode = state.value.otp ?: ""
                )
                .onStart {
                    setState { copy(isLoading = true) }
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }.onEach {
                    // Loading is cleared before the success events go out, not left to
                    // onCompletion, so the UI is idle when it reacts to them.
                    setState { copy(isLoading = false) }
                    sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                    sendEvent(TwoFactorAuthenticationEvent.CurrentPhoneValidationSuccess)
                }.catch { error ->
                    setState {
                        copy(
                            isLoading = false,
                            otpCodeError = error,
                            customLocalizedException = customLocalizedException
                        )
                    }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }


    fun login() {
        // Any throw in this block, including a failed installation ID await, reaches the UI only
        // as OnError.
        viewModelScope.launch(
            dispatchers.io + CoroutineExceptionHandler { _, throwable ->
                sendEvent(TwoFactorAuthenticationEvent.OnError(throwable))
            }
        ) {
            // Without a password, login ends silently with no event.
            val password = getPassword() ?: return@launch
            val firebaseGenId = FirebaseInstallations.getInstance().id.await()

            // A null installation ID also skips login without an event.
            firebaseGenId?.let { firebaseId ->
                observeLoginFlow(password, firebaseId)
            }
        }
    }
}
