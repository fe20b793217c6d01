package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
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

/**
 * ViewModel for the email entry step of the onboarding flow.
 *
 * Handles email validation and server registration. On success it emits
 * [OnboardingEmailEvent.EmailRegisteredSuccessful].
 *
 * @property api Service used to submit the email address to the server.
 * @property emailValidator Validator that checks whether the entered address is syntactically valid.
 * @property preferenceService Store from which the pre-filled email is read.
 * @property dispatchers Coroutine dispatcher provider for background work.
 *
 * @see OnboardingEmailViewModelState
 * @see OnboardingEmailEvent
 */
class OnboardingEmailViewModel(
    private val api: ApiService,
    private val emailValidator: EmailValidator,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<OnboardingEmailViewModelState, OnboardingEmailEvent>(OnboardingEmailViewModelState()) {

    /**
     * Checks whether [email] matches a valid email format according to [EmailValidator].
     *
     * @param email The string to validate.
     * @return `true` if [email] is a valid email address; `false` otherwise.
     */
    internal fun isValidEmail(email: String): Boolean {
        return emailValidator.validateEmail(email)
    }

    /**
     * Pre-populates the [OnboardingEmailViewModelState.email] field from [PreferenceService.getUserEmail].
     */
    fun loadEmail() {
        updateState { currentState ->
            val email = preferenceService.userEmail
            // A missing stored email becomes an empty string, so the field is never null.
            currentState.copy(email = email.orEmpty())
        }
    }

    /**
     * Logs out through [ApiService] and emits [OnboardingEmailEvent.Logout] on the IO dispatcher.
     */
    fun performLogout(): Job {
        return viewModelScope.launch(dispatchers.io) {
            // If logout throws, the coroutine ends before the Logout event is sent.
            api.logout()
            sendEvent(OnboardingEmailEvent.Logout)
        }
    }

    /**
     * Submits [email] for server-side registration after client-side format validation.
     *
     * While the network call is in flight the state's [OnboardingEmailViewModelState.isLoading] flag is
     * set to `true`. On success emits [OnboardingEmailEvent.EmailRegisteredSuccessful]; on error
     * emits [OnboardingEmailEvent.OnboardingEmailError] (or [OnboardingEmailEvent.OnBoardingInvalidEmailError]
     * if the address fails client-side validation).
     *
     * @param email The email address to register.
     */
    fun registerEmail(email: String) {
        viewModelScope.launch {
            // Addresses that fail the local check never reach the server, and isLoading stays
            // unchanged.
            if (isValidEmail(email)) {
                // launchIn starts the collection as its own coroutine in viewModelScope, so this
                // outer launch ends right after starting it. Every operator above flowOn,
                // including the state updates and events, runs on the IO dispatcher.
                api.setEmailFlow(email)
                    .onStart {
                        setState { it.copy(isLoading = true) }
                    }
                    .onCompletion {
                        // onCompletion runs after success, failure or cancellation, so isLoading
                        // is cleared in every case.
                        setState { it.copy(isLoading = false) }
                    }
                    .onEach {
                        // Sent once per value the flow emits. Because this sits above catch, an
                        // exception thrown here is also reported as OnboardingEmailError.
                        sendEvent(OnboardingEmailEvent.EmailRegisteredSuccessful(email))
                    }
                    .catch { error ->
                        sendEvent(
                            OnboardingEmailEvent.OnboardingEmailError(error)
                        )
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            } else {
                sendEvent(OnboardingEmailEvent.OnBoardingInvalidEmailError)
            }
        }
    }

    /**
     * Updates [OnboardingEmailViewModelState.isEmailValid] in state after checking [email] format.
     *
     * @param email The current content of the email field.
     */
    fun validateEmail(email: String) {
        // Only the validity flag is updated; the typed text is not stored in state.
        updateState { currentState ->
            currentState.copy(
                isEmailValid = isValidEmail(email)
            )
        }
    }

}
