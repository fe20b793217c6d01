/*
 * Runs a password re-check screen: it checks input, calls the API's password-auth flow, and turns
 * the result into view-state changes and one-shot events. authPassword is the centre. It sets the
 * loading flag around the flow. On success it sends OnPasswordValidated and resets
 * SessionManager's two-factor attempt counter. On failure it sends an error, lowers the local
 * attempt count and records the backend's attemptsLeft. The other methods handle input and error
 * flags, log out once the limit is reached, and pass attempt bookkeeping to SessionManager.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PasswordInvalidException
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PasswordCheckViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<PasswordCheckViewState, PasswordCheckEvent>(PasswordCheckViewState()) {

    fun validateAndAuthPassword(password: String) {
        // An empty password never reaches the API; it sets isEmptyPassword and sends a
        // PasswordInvalidException error instead.
        if (password.isEmpty()) {
            updateState { copy(isEmptyPassword = true) }
            sendEvent(PasswordCheckEvent.PasswordCheckError(PasswordInvalidException("")))
        } else
            authPassword(password = password)
    }

    /**
     * The identifier defaults to the stored email. flowOn moves the API call onto the io
     * dispatcher, and the returned Job is collected in viewModelScope, so callers may cancel it
     * and it ends with the ViewModel.
     */
    fun authPassword(
        password: String,
        identifier: String = preferenceService.userEmail ?: ""
    ): Job = apiService.writeAuthPasswordFlow(identifier, password).onStart {
        setState { copy(isLoading = true) }
    }.onCompletion {
        setState { copy(isLoading = false) }
    }.onEach {
        // onEach runs once for every emitted item, so each emission sends the event and resets the
        // counter.
        sendEvent(PasswordCheckEvent.OnPasswordValidated(password))
        resetNbAttemptFor2FactorAuthentication()
    }.catch { ex ->
        sendEvent(PasswordCheckEvent.PasswordCheckError(ex))
        updateAttemptsLeft()
        // attemptsLeft is read from a LoginRequiredException thrown directly or wrapped one level
        // down as the cause; deeper nesting is not inspected.
        if (ex is LoginRequiredException) {
            updateBackendAttemptsLeft(ex.attemptsLeft)
        } else {
            ex.cause?.let {
                if (it is LoginRequiredException) {
                    updateBackendAttemptsLeft(it.attemptsLeft)
                }
            }
        }
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    // Used for pro auth: the identifier is the username from preferences instead of the email
    fun authPasswordForUberPro(password: String) {
        authPassword(password = password, identifier = preferenceService.username ?: "")
    }

    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
    }

    fun onPasswordLimitExceeded() {
        // The logout is launched on io and the LogoutUser event is sent without waiting for it to
        // finish.
        updateState { copy(attempts = 3) }
        logoutUser()
        sendEvent(PasswordCheckEvent.LogoutUser)
    }

    fun resetErrorState() {
        updateState { copy(isError = false) }
    }

    fun updatePasswordInViewState(password: String) {
        // Editing clears the empty-password flag and recalculates whether the button is enabled
        // from the new text.
        updateState { copy(password = password, isEmptyPassword = false) }
        updateButtonState()
    }

    fun updateBackendAttemptsLeft(attempts: String) {
        updateState { copy(backendAttemptsLeft = attempts) }
    }

    private fun updateAttemptsLeft() {
        // Each failed authPassword lowers this by one, for example from 3 to 2.
        updateState { copy(attempts = attempts - 1) }
    }

    private fun updateButtonState() {
        updateState { copy(isButtonEnabled = password.isNotEmpty()) }
    }


    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    fun incrementAuthAttempt() = viewModelScope.launch {
        sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun showError() {
        updateState { copy(isError = true) }
    }

    /**
     * This checks the onboarding counter, which incrementAuthAttempt raises and
     * resetAuthLimitExceeded clears. It is separate from the counter reset after a successful
     * password.
     */
    fun isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding() =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun isTouchIdEnabled() = preferenceService.touchIdEnabled

}
