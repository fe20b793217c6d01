/*
 * Drives the password-creation step of onboarding. An edit to either field stores the text in
 * state and runs validation, which sets isPasswordValid and isNextEnabled and sends per-rule and
 * error-text events. registerPassword submits the stored new password, then authenticates with
 * stored credentials, showing loading around that chain and ending with a success or error event.
 * logOut calls the API on the io dispatcher and then sends Logout.
 */
package com.jaltatix.core.viewmodel.new_onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class NewOnboardingPasswordViewModel(
    val api: ApiService,
    val passwordValidator: PasswordValidator,
    val preferenceService: PreferenceService,
    val dispatchers: DispatcherProvider
) : MviBaseViewModel<NewOnboardingPasswordViewModelState, NewOnboardingPasswordEvent>(
    NewOnboardingPasswordViewModelState()
) {

    /**
     * An empty new password returns false at once, so no rule events are sent and isPasswordValid
     * keeps its previous value. Otherwise the validator's overall result goes into state and each
     * recognised rule detail becomes its own field event.
     */
    private fun validateCriteria(newPassword: String, confirmedPassword: String): Boolean {
        if (newPassword.isEmpty()) {
            return false
        }

        val passwordValidation = passwordValidator.validatePasswords(
            newPassword,
            confirmedPassword,
            true
        )

        updateState {
            copy(
                isPasswordValid = passwordValidation.valid
            )
        }

        passwordValidation.details.forEach { details ->
            when(details.type) {
                PasswordValidatorRuleType.MIN_LENGTH -> sendEvent(NewOnboardingPasswordEvent.FieldMeeting8Characters(details.success))
                PasswordValidatorRuleType.MIN_LOWER_AND_UPPER_CASE_CHAR -> sendEvent(NewOnboardingPasswordEvent.FieldMeetingUpperOrLowerCharacter(details.success))
                PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS -> sendEvent(NewOnboardingPasswordEvent.FieldMeetingSymbol(details.success))
                else -> {
                    // Unknown errors of this type
                    // Do not show them
                    Timber.d("Unknown type, ${details.type}")
                }
            }
        }
        return passwordValidation.valid
    }

    /**
     * Logout is sent only after api.logout() returns; if that call throws, no event is sent.
     */
    fun logOut(): Job = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(NewOnboardingPasswordEvent.Logout)
    }

    private fun enableErrorText(status: Boolean) {
        sendEvent(NewOnboardingPasswordEvent.FieldShowError(status))
    }

    private fun enableNextButton(status: Boolean) {
        updateState { copy(isNextEnabled = status) }
    }

    /**
     * The password is read from state, so updateNewPassword must have stored it first.
     * flatMapConcat runs authentication in order for each distinct emission of addPasswordFlow.
     */
    fun registerPassword() {
        val newPassword = state.value.newPassword
        api.addPasswordFlow(newPassword)
            .distinctUntilChanged()
            .flatMapConcat {
                api.authenticateUsingStoredCredentialsFlow().distinctUntilChanged()
            }
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                // onCompletion runs on both success and failure, so loading is always cleared. It
                // sits before catch, so it sees the upstream exception and sends success only when
                // the chain ended without one. The catch below turns the failure into an error
                // event instead of letting it escape the scope.
                setState { copy(isLoading = false) }
                if (null == it) {
                    sendEvent(NewOnboardingPasswordEvent.PasswordSuccessful)
                }
            }
            .catch { sendEvent(NewOnboardingPasswordEvent.OnboardingPasswordError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    private fun validatePasswords(newPassword: String, confirmedPassword: String) {
        val areEquals = (newPassword == confirmedPassword)

        // If the rules fail, including an empty new password, Next stays disabled and no mismatch
        // text shows, whatever the confirmation holds.
        if (validateCriteria(newPassword, confirmedPassword)) {
            // With a valid "Abcdef1!": confirming "Abc" is shorter, so Next is off and no error
            // shows. A same-length "Abcdef1?" shows the error. Only an exact match reaches the
            // last branch and enables Next.
            if (newPassword.length <= confirmedPassword.length && !areEquals && confirmedPassword.isNotEmpty()) {
                enableErrorText(true)
                enableNextButton(false)
            } else if (confirmedPassword.length < newPassword.length) {
                enableErrorText(false)
                enableNextButton(false)
            } else {
                enableNextButton(true)
                enableErrorText(false)
            }
        } else {
            enableNextButton(false)
            enableErrorText(false)
        }
    }

    /**
     * State is updated before validating, and the other field is read back from state, so an edit
     * in either field re-runs the same check against both values.
     */
    fun updateConfirmPassword(confirmPassword: String) {
        updateState {
            copy(confirmedPassword = confirmPassword)
        }
        val newPassword = state.value.newPassword
        validatePasswords(newPassword, confirmPassword)
    }

    fun updateNewPassword(newPassword: String) {
        updateState {
            copy(newPassword = newPassword)
        }
        val confirmedPassword = state.value.confirmedPassword
        validatePasswords(newPassword, confirmedPassword)
    }
}
