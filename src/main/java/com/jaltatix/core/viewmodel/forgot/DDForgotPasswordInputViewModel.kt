/*
 * Drives a screen where the user types a new password twice and submits it. Text edits, error
 * messages and the next-button flag are written into view state through updateState. Validation
 * and outcomes reach the UI only as one-shot events through sendEvent. Validation never runs on
 * its own when text changes: the caller must invoke validatePassword, then set error messages and
 * the button flag itself. Submitting sends the new password to the API and, on success, wipes
 * stored login data before announcing OnPasswordRegistered.
 */
package com.jaltatix.core.viewmodel.forgot

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.forgot.DDForgotPasswordInputEvent.ValidationResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts with both fields and their error messages empty, loading off and the next button
 * disabled.
 */
class DDForgotPasswordInputViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val passwordValidator: PasswordValidator,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<DDForgotPasswordInputViewState, DDForgotPasswordInputEvent>(
    initialState = DDForgotPasswordInputViewState(
        isLoading = false,
        newPasswordField = PasswordFieldType.NewPassword(password = "", errorMessage = ""),
        confirmedPasswordField = PasswordFieldType.ConfirmedPassword(
            password = "",
            errorMessage = ""
        ),
        isNextButtonEnabled = false
    )
) {
    /**
     * The first catch resets loading and rethrows errors from addPasswordFlow and onStart, so the
     * Error event comes from those and from failures in the onEach steps. flowOn moves everything
     * above it, including setState and the preference writes, onto the io dispatcher.
     */
    fun registerNewPassword() = api.addPasswordFlow(state.value.newPasswordField.password)
        .onStart { setState { copy(isLoading = true) } }
        .catch { setState { copy(isLoading = false) }; throw it }
        .onEach { setState { copy(isLoading = false) } }
        .onEach { updatePreferencesForRegisterPassword() }
        .onEach { sendEvent(DDForgotPasswordInputEvent.OnPasswordRegistered) }
        .catch { sendEvent(DDForgotPasswordInputEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Turns off touch ID and remember-me and blanks the stored email and password, so no earlier
     * saved login remains once the new password is registered.
     */
    private fun updatePreferencesForRegisterPassword() {
        preferenceService.touchIdEnabled = false
        preferenceService.isRememberMeDoordash = false
        preferenceService.userEmail = ""
        preferenceService.password = ""
    }

    /**
     * Stores only the text: the field's errorMessage is kept and no validation is triggered.
     */
    fun onConfirmNewPasswordUpdate(confirmPassword: String) {
        updateState {
            copy(confirmedPasswordField = confirmedPasswordField.copy(password = confirmPassword))
        }
    }

    fun onNewPasswordUpdate(newPassword: String) {
        updateState {
            copy(newPasswordField = newPasswordField.copy(password = newPassword))
        }
    }

    fun onShowMaintenanceMode(date: String) {
        sendEvent(DDForgotPasswordInputEvent.ShowMaintenanceMode(date))
    }

    fun onClose() {
        sendEvent(DDForgotPasswordInputEvent.ShowExitPopUp)
    }

    /**
     * ApiService.logout is called on the io dispatcher, and Logout is sent only after it returns.
     * If logout throws, the coroutine ends before the event is sent.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(DDForgotPasswordInputEvent.Logout)
    }

    /**
     * Must be called with this view model in scope, for example inside with(viewModel). The
     * receiver's password goes to the validator first. Both fields blank gives EmptyFields without
     * looking at the rule details.
     */
    fun PasswordFieldType.validatePassword(anotherPasswordFieldType: PasswordFieldType) {
        val result =
            passwordValidator.validatePasswords(this.password, anotherPasswordFieldType.password)
        // For example, with new "abc" and confirm "", the result is not valid and one field is
        // non-blank, so the first failing rule decides. MIN_LENGTH there gives PasswordFieldWrong
        // carrying the receiver. A failing rule with a null type, or none listed, falls back to
        // EmptyFields.
        val validationResult = when {
            result.valid -> ValidationResult.FieldsValidationCorrect
            this.password.isNotBlank() || anotherPasswordFieldType.password.isNotBlank() -> {
                // Report the first rule that failed, if any
                result.details.firstOrNull {
                    !it.success
                }?.let {
                    it.type?.let { type ->
                        mapToDisplayResult(
                            ruleType = type,
                            passwordFieldType = this@validatePassword
                        )
                    }
                } ?: ValidationResult.EmptyFields
            }
            else -> ValidationResult.EmptyFields
        }

        sendEvent(validationResult)
    }

    private fun mapToDisplayResult(
        ruleType: PasswordValidatorRuleType,
        passwordFieldType: PasswordFieldType
    ): ValidationResult {
        // Any of the four character rules blames the receiver field passed in, even when the text
        // at fault is in the other field.
        return when (ruleType) {
            PasswordValidatorRuleType.MIN_LENGTH,
            PasswordValidatorRuleType.MIN_LOWERCASE,
            PasswordValidatorRuleType.MIN_UPPERCASE,
            PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS -> ValidationResult.PasswordFieldWrong(
                passwordFieldType = passwordFieldType
            )
            PasswordValidatorRuleType.NOT_EQUAL -> ValidationResult.FieldNotMatching
            else -> {
                Timber.d("Unknown type, $ruleType")
                ValidationResult.EmptyFields
            }
        }
    }

    /**
     * Nothing here ties the button flag to validation; the caller sets it after reading the
     * events.
     */
    fun onNextButtonDisabled(){
        updateState {
            copy(isNextButtonEnabled = false)
        }
    }

    fun onNextButtonEnabled(){
        updateState {
            copy(isNextButtonEnabled = true)
        }
    }

    /**
     * validatePassword never writes errorMessage, so any message shown comes from calls like this
     * one.
     */
    fun onNewPasswordFieldErrorMessage(errorMessage: String){
        updateState {
            copy(newPasswordField = newPasswordField.copy(errorMessage = errorMessage))
        }
    }

    fun onConfirmedPasswordFieldErrorMessage(errorMessage: String){
        updateState {
            copy(confirmedPasswordField = confirmedPasswordField.copy(errorMessage = errorMessage))
        }
    }
}
