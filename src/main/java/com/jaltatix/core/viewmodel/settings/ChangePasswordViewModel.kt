/*
 * Drives a screen that changes, resets or sets a password or six-digit passcode: it keeps the
 * typed values and validation flags in the view state and reports outcomes to the UI as
 * ChangePasswordEvent values. Each field setter stores the value, then runs one of several
 * validation paths (generic, DD, EWA or passcode), and each path decides whether the continue
 * button is enabled. Server calls are flows from ApiService that run on the io dispatcher, toggle
 * the loading flag around the request and are collected in viewModelScope. After a successful
 * change, stored credentials in PreferenceService are cleared fully or partly depending on
 * isForResetPassword.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.ReusedPasscodeException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.PasscodeIdenticalException
import com.jaltatix.core.services.PasscodeSequentialException
import com.jaltatix.core.services.PasscodeValidator
import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.PasswordFieldType
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.onboarding.CreatePasswordFieldErrors
import com.jaltatix.core.viewmodel.onboarding.CreatePasswordFieldType

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

class ChangePasswordViewModel(
    private val api: ApiService,
    private val passwordValidator: PasswordValidator,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val passcodeValidator: PasscodeValidator,
) : MviBaseViewModel<ChangePasswordViewState, ChangePasswordEvent>(ChangePasswordViewState()) {
    /**
     * Seeds oldPassword with the stored password so a plain change can send it without asking the
     * user; a null preference becomes an empty string.
     */
    init {
        updateState {
            copy(
                oldPassword = preferenceService.password.orEmpty(),
            )
        }
    }

    /**
     * Any mode other than CHANGE_PASSWORD marks the flow as a reset, which later makes a
     * successful change clear all stored credentials instead of only the biometric flag.
     */
    fun updateModeOfChange(modeOfChange: ChangePasswordMode) {
        updateState {
            copy(
                modeOfChange = modeOfChange,
                isForResetPassword = modeOfChange != ChangePasswordMode.CHANGE_PASSWORD,
            )
        }
    }

    /**
     * Overrides the isForResetPassword value set by updateModeOfChange; whichever of the two runs
     * last decides what sendSuccessfulEventAndResetPreferences clears.
     */
    fun updateIfFromResetPassword(isFromResetPassword: Boolean) {
        updateState {
            copy(
                isForResetPassword = isFromResetPassword,
            )
        }
    }

    fun updatePreferencesForChangePassword() {
        preferenceService.touchIdEnabled = false
    }

    /**
     * Clears the remember-me flag, stored email, stored password and biometric login together, so
     * the next launch has no saved credentials.
     */
    fun updatePreferencesForForgotPassword() {
        preferenceService.isRememberMeDoordash = false
        preferenceService.userEmail = ""
        preferenceService.password = ""
        preferenceService.touchIdEnabled = false
    }

    fun updateOldPassword(currentPassword: String) {
        updateState {
            copy(
                oldPassword = currentPassword,
            )
        }
    }

    fun updateNewPassword(newPassword: String) {
        updateState {
            copy(
                newPassword = newPassword,
            )
        }
        // With two String arguments Kotlin picks the private overload, because the public one
        // would need its default argument; so this only reports results and sets the button and
        // never submits.
        validatePassword(newPassword, state.value.confirmedPassword)
    }

    fun validatePasscode(passcode: String) {
        // Only a complete six-character entry is checked against the server; shorter or longer
        // input is ignored without any event.
        if (passcode.length == 6) {
            authPassword(passcode)
        }
    }

    /**
     * The passcode is kept in newPassword, so the passcode flow shares the change request and
     * comparisons with the password flow.
     */
    fun updateNewPasscode(passcode: String) {
        updateState {
            copy(
                newPassword = passcode,
            )
        }
    }

    fun updateConfirmPassword(confirmPassword: String) {
        updateState {
            copy(
                confirmedPassword = confirmPassword,
            )
        }
        validatePassword(state.value.newPassword, confirmPassword)
        // Also records the confirm-field error, so the error map stays in step with every edit of
        // the confirmation.
        checkErrorConfirmPasswordEWA()
    }

    fun updateNewPasswordDD(newPassword: String) {
        updateState {
            copy(
                newPassword = newPassword,
            )
        }
        // Validation here is against the new-password field, so an empty new password is reported
        // as EmptyFields.
        validatePasswordDD(newPassword, state.value.confirmedPassword, PasswordFieldType.NEW_PASSWORD)
    }

    fun updateConfirmPasswordDD(confirmPassword: String) {
        updateState {
            copy(
                confirmedPassword = confirmPassword,
            )
        }
        validatePasswordDD(state.value.newPassword, confirmPassword, PasswordFieldType.UPDATE_PASSWORD)
    }

    /**
     * Runs both the generic check, which sets the continue button, and the EWA check, which sets
     * the per-rule flags and the field error map.
     */
    fun updateNewPasswordEWA(newPassword: String) {
        updateState {
            copy(
                newPassword = newPassword,
            )
        }
        validatePassword(newPassword, state.value.confirmedPassword)
        validatePasswordEWA(newPassword)
    }

    /**
     * Clears the two error flags set by matchNewAndConfirmPasscode and by a reused-password
     * failure in changePassword.
     */
    fun refreshErrorState() {
        updateState {
            copy(
                isPasscodeMismatch = false,
                isPasswordRecentlyUsedUbE = false,
            )
        }
    }

    fun setPinErrorMessage(value: String) {
        updateState {
            copy(
                pinErrorMessage = value,
            )
        }
    }

    /**
     * Public entry that, with registerPassword true and a valid result, also submits the password;
     * failures only send events.
     */
    fun validatePassword(
        value: String,
        value2: String,
        registerPassword: Boolean = false,
    ) {
        val validationResult = passwordValidator.validatePasswordsForLyft(value, value2)
        if (!validationResult.valid) {
            val invalidPasswordsTypes = validationResult.details
            // Failing rules are found by rule name, not by enum value; a mismatch takes priority
            // over other rule failures when choosing the event.
            val passwordsNoMatchDetails: PasswordValidationResultDetail? =
                validationResult.details.firstOrNull { !it.success && it.type.name == "NOT_EQUAL" }
            val passwordContainsSpaceDetails: PasswordValidationResultDetail? =
                validationResult.details.firstOrNull { !it.success && it.type.name == "CONTAINS_WHITESPACE" }

            if (passwordsNoMatchDetails != null) {
                sendEvent(ChangePasswordEvent.FieldNotMatching(invalidPasswordsTypes))
            } else {
                sendEvent(ChangePasswordEvent.FieldNotMeetingCondition(PasswordFieldType.NEW_PASSWORD, invalidPasswordsTypes))
            }
            // Sent in addition to the mismatch or condition event, so a password with a space can
            // raise two events from one call.
            if (passwordContainsSpaceDetails != null) {
                sendEvent(ChangePasswordEvent.FieldContainsSpaceError)
            }
        } else {
            sendEvent(ChangePasswordEvent.FieldsValidationCorrect(validationResult.details))
            if (registerPassword) {
                // FORGOT_PASSWORD registers the new password through the add-password flow; every
                // other mode goes through changePassword with the values in state.
                when (state.value.modeOfChange) {
                    ChangePasswordMode.FORGOT_PASSWORD -> {
                        registerForgotPasswordFlow(
                            password = value,
                        )
                    }
                    else -> {
                        changePassword()
                    }
                }
            }
        }
    }

    private fun validatePasswordDD(
        password: String,
        confirmPassword: String,
        fieldType: PasswordFieldType,
    ) {
        // The button state follows the whole result, while only the first failing rule decides
        // which single event is sent.
        val validationResult = passwordValidator.validatePasswords(password, confirmPassword)
        updateState {
            copy(
                isContinueButtonEnabled = validationResult.valid,
            )
        }
        if (!validationResult.valid) {
            val firstError = validationResult.details.firstOrNull { !it.success }

            if (firstError != null) {
                // Since && binds tighter than ||, an empty field counts only when it is the field
                // being edited; for example clearing the confirm field gives EmptyFields even if
                // the new password also breaks rules.
                if (password.isBlank() && fieldType == PasswordFieldType.NEW_PASSWORD ||
                    confirmPassword.isBlank() && fieldType == PasswordFieldType.UPDATE_PASSWORD
                ) {
                    sendEvent(ChangePasswordEvent.EmptyFields)
                } else {
                    when (firstError.type) {
                        PasswordValidatorRuleType.NOT_EQUAL -> sendEvent(ChangePasswordEvent.FieldNotMatching(validationResult.details))
                        PasswordValidatorRuleType.MIN_LENGTH,
                        PasswordValidatorRuleType.MIN_UPPERCASE,
                        PasswordValidatorRuleType.MIN_LOWERCASE,
                        PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS,
                        -> sendEvent(ChangePasswordEvent.FieldNotMeetingCondition(fieldType, validationResult.details))
                        else -> {
                            Timber.d("Unknown type, ${firstError.type}")
                            sendEvent(ChangePasswordEvent.EmptyFields)
                        }
                    }
                }
            }
        } else {
            sendEvent(ChangePasswordEvent.FieldsValidationCorrect(validationResult.details))
        }
    }

    private fun validatePassword(
        password: String,
        confirmPassword: String,
    ) {
        val passwordValidationResult = passwordValidator.validatePasswords(password, confirmPassword)
        sendEvent(ChangePasswordEvent.OnPasswordValidationResult(passwordValidationResult.details))
        updateState {
            copy(
                isContinueButtonEnabled = passwordValidationResult.valid,
            )
        }
    }

    private fun validatePasswordEWA(newPassword: String) {
        val passwordFields = newPassword.toCharArray()
        // Requires passwordValidator to be a DefaultPasswordValidator, since the rule helpers are
        // called on it directly; any other implementation makes the cast throw.
        with(passwordValidator as DefaultPasswordValidator) {
            updateState {
                copy(
                    isPasswordWithMinimumLength = isLongEnough(passwordFields),
                    isPasswordWithSpecialCharacters = hasEnoughSpecialCharacters(passwordFields) || hasEnoughNumbers(passwordFields),
                    isPasswordWithUpperLowerCase = hasEnoughLowercase(passwordFields) && hasEnoughUppercase(passwordFields),
                )
            }
        }
        // Runs after the flags are updated because the error check reads those flags from state
        // rather than from the password.
        checkErrorsPasswordEWA()
    }

    /**
     * Sets the mismatch flag and, only when both passcodes are equal, submits the change with the
     * flag argument set to true.
     */
    fun matchNewAndConfirmPasscode(confirmPassword: String) {
        updateState {
            copy(
                isPasscodeMismatch = newPassword != confirmPassword,
            )
        }
        if (state.value.newPassword == confirmPassword) {
            changePassword(true)
        }
    }

    /**
     * Emptiness is checked before the rule flags; for example "abc" is not empty but fails minimum
     * length, giving PASSWORD_REQUIREMENTS_NOT_MET, while "" gives EMPTY whatever the flags say.
     */
    private fun checkErrorsPasswordEWA(): Boolean {
        val passwordFields = state.value.newPassword
        val isPasswordWithMinimumLength = state.value.isPasswordWithMinimumLength
        val isPasswordWithSpecialCharactersUbE = state.value.isPasswordWithSpecialCharacters
        val isPasswordWithUpperLowerCaseUbE = state.value.isPasswordWithUpperLowerCase
        val error =
            if (passwordFields.isEmpty()) {
                CreatePasswordFieldErrors.EMPTY
            } else {
                if (isPasswordWithMinimumLength && isPasswordWithSpecialCharactersUbE && isPasswordWithUpperLowerCaseUbE) {
                    CreatePasswordFieldErrors.NO_ERROR
                } else {
                    CreatePasswordFieldErrors.PASSWORD_REQUIREMENTS_NOT_MET
                }
            }
        // Writes into the fieldsError map held by the current state rather than through
        // updateState, and returns true only for NO_ERROR.
        state.value.fieldsError[CreatePasswordFieldType.PASSWORD] = error
        return error == CreatePasswordFieldErrors.NO_ERROR
    }

    private fun checkErrorConfirmPasswordEWA(): Boolean {
        val confirmPasswordFields = state.value.confirmedPassword
        val createPasswordFields = state.value.newPassword
        val error =
            if (confirmPasswordFields.isEmpty()) {
                CreatePasswordFieldErrors.EMPTY
            } else {
                if (createPasswordFields != confirmPasswordFields) {
                    CreatePasswordFieldErrors.CONFIRM_PASSWORD_MISMATCH
                } else {
                    CreatePasswordFieldErrors.NO_ERROR
                }
            }
        state.value.fieldsError[CreatePasswordFieldType.CONFIRM_PASSWORD] = error
        return error == CreatePasswordFieldErrors.NO_ERROR
    }

    fun disableContinueButton() {
        updateState {
            copy(
                isContinueButtonEnabled = false,
            )
        }
    }

    fun resetPasswordEWA(isForgotPassword: Boolean = false) {
        // Both checks run before the && so that both field errors are refreshed even when the
        // first one fails; the rule flags come from the last updateNewPasswordEWA call.
        val isFormValid = checkErrorsPasswordEWA()
        val isCPFormValid = checkErrorConfirmPasswordEWA()

        if (isFormValid && isCPFormValid) {
            if (isForgotPassword) {
                resetPassword()
            } else {
                changePassword()
            }
        }
    }

    fun registerForgotPasswordFlow(password: String): Job {
        // Everything above flowOn, including the state updates, preference writes and catch, runs
        // on the io dispatcher; launchIn returns the Job so the caller can cancel it.
        return api.addPasswordFlow(password)
            .onStart { setState { copy(loading = true) } }
            .onCompletion { setState { copy(loading = false) } }
            .onEach {
                // Each emission clears stored credentials before the success event, so the UI sees
                // OnPasswordChanged only after preferences are reset.
                updatePreferencesForForgotPassword()
            }
            .onEach {
                sendEvent(ChangePasswordEvent.OnPasswordChanged)
            }
            .catch {
                // A reused password gets its own event; every other failure, including one thrown
                // by the onEach steps above, is reported as a generic Error.
                if (it is ReusedPasscodeException) {
                    sendEvent(ChangePasswordEvent.RecentlyUsedPasswordError)
                } else {
                    sendEvent(ChangePasswordEvent.Error(it))
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Sends old, new and confirmed values from state at the moment of the call, so all three
     * setters must have run before this.
     */
    fun changePassword(isForUberPro: Boolean = false): Job {
        return api.changePasswordFlow(
            state.value.oldPassword,
            state.value.newPassword,
            state.value.confirmedPassword,
            isForUberPro,
        )
            .onStart { setState { copy(loading = true) } }
            .onCompletion { setState { copy(loading = false) } }
            .onEach { sendSuccessfulEventAndResetPreferences() }
            .catch { error ->
                if (error is ReusedPasscodeException) {
                    // The flag lets the UI keep showing the reused-password error until
                    // refreshErrorState clears it.
                    updateState { copy(isPasswordRecentlyUsedUbE = true) }
                    sendEvent(ChangePasswordEvent.RecentlyUsedPasswordError)
                } else {
                    sendEvent(ChangePasswordEvent.Error(error))
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Identifies the user by the stored userId instead of the old password; all failures,
     * including a reused password, become a generic Error.
     */
    fun resetPassword(): Job {
        return api.changePasswordFlow(
            preferenceService.userId,
            state.value.newPassword,
        )
            .onStart { setState { copy(loading = true) } }
            .onCompletion { setState { copy(loading = false) } }
            .onEach { sendSuccessfulEventAndResetPreferences() }
            .catch { sendEvent(ChangePasswordEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun authPassword(password: String): Job {
        // On success the checked passcode becomes oldPassword for a later changePassword call and
        // the button is enabled; there is no loading state, and failures are reported as
        // PasswordCheckError.
        return api.writeAuthPasswordFlow(preferenceService.username.orEmpty(), password)
            .onEach {
                updateState { copy(oldPassword = password, isContinueButtonEnabled = true) }
            }
            .catch { sendEvent(ChangePasswordEvent.PasswordCheckError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    private fun sendSuccessfulEventAndResetPreferences() {
        sendEvent(ChangePasswordEvent.OnPasswordChanged)
        // A reset clears all stored credentials, while a plain change only turns off biometric
        // login.
        if (state.value.isForResetPassword) {
            updatePreferencesForForgotPassword()
        } else {
            updatePreferencesForChangePassword()
        }
    }

    fun logoutUser() =
        viewModelScope
            .launch(dispatchers.io) {
                api.logout()
                // Logout is sent only after api.logout returns; if that call throws, no Logout
                // event is sent.
                sendEvent(ChangePasswordEvent.Logout)
            }

    /**
     * A missing maintenance config gives false because the safe call yields null, which never
     * equals the string.
     */
    fun isTreatmentExperiment(): Boolean = preferenceService.androidConfigs.maintenance?.onboardingExperiment == "treatment"

    fun validateNewPasscode(passcode: String): Boolean {
        var isPasscodeValid = false
        // Only identical and sequential passcode errors are turned into events; any other
        // exception from the validator propagates to the caller before state is updated.
        try {
            passcodeValidator.validate(passcode)
            isPasscodeValid = true
        } catch (e: PasscodeIdenticalException) {
            sendEvent(ChangePasswordEvent.IdenticalPasscodeError)
        } catch (e: PasscodeSequentialException) {
            sendEvent(ChangePasswordEvent.SequentialPasscodeError)
        }
        // The passcode is stored even when invalid, so newPassword always reflects the latest
        // entry while the button tracks validity.
        updateState {
            copy(
                newPassword = passcode,
                isContinueButtonEnabled = isPasscodeValid,
            )
        }
        return isPasscodeValid
    }
}
