/*
 * Holds the state for typing and confirming a new password, checks the pair as either field
 * changes, and submits it. Each field update stores its text and, once the other field also has a
 * value, runs validatePasswordDD, which sets valid and sends one event for the first failed rule.
 * registerPassword sends the stored new password, sets isLoading for the length of the request,
 * clears saved login preferences and sends OnPasswordRegistered, or sends Error on failure.
 * logoutUser calls the API, then sends Logout.
 */
package com.jaltatix.core.viewmodel.forgot

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.PasswordFieldType
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class ForgotPasswordInputViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val passwordValidator: PasswordValidator,
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<ForgotPasswordInputViewState, ForgotPasswordInputEvent>(
        initialState = ForgotPasswordInputViewState(
            isLoading = false,
            newPassword = null,
            confirmedPassword = null,
            valid = false
        )
    ) {

    /**
     * Runs on the io dispatcher, and Logout is sent only after api.logout returns.
     */
    fun logoutUser(): Job = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(ForgotPasswordInputEvent.Logout)
    }

    fun registerPassword() : Job? {
        // With no new password entered, no request is made and callers get null instead of a Job.
        val newPassword = state.value.newPassword ?: return null

        // flowOn moves every operator above it onto io, including the setState and sendEvent
        // calls. Because catch comes after both onEach steps, failures while clearing preferences
        // also become Error events.
        return api.addPasswordFlow(newPassword)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { updatePreferencesForRegisterPassword() }
            .onEach { sendEvent(ForgotPasswordInputEvent.OnPasswordRegistered) }
            .catch { sendEvent(ForgotPasswordInputEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun updateConfirmPassword(confirmPassword: String) {
        updateState { copy(confirmedPassword = confirmPassword) }
        // Passes UPDATE_PASSWORD so that a blank confirmation is reported as EmptyFields.
        state.value.newPassword?.let {
            validatePasswordDD(
                it, confirmPassword, PasswordFieldType.UPDATE_PASSWORD
            )
        }
    }

    fun updateNewPassword(newPassword: String) {
        updateState { copy(newPassword = newPassword) }
        // Passes NEW_PASSWORD so that the blank check looks at the new password rather than the
        // confirmation.
        state.value.confirmedPassword?.let {
            validatePasswordDD(
                newPassword, it, PasswordFieldType.NEW_PASSWORD
            )
        }
    }

    /**
     * Turns off touch ID and remember-me and blanks the stored email and password.
     */
    internal fun updatePreferencesForRegisterPassword() {
        preferenceService.touchIdEnabled = false
        preferenceService.isRememberMeDoordash = false
        preferenceService.userEmail = ""
        preferenceService.password = ""
    }

    fun validatePassword(password: String, password2: String) {
        val response = passwordValidator.validatePasswords(password, password2)
        // Unlike validatePasswordDD, this sends the full details list on every call.
        sendEvent(ForgotPasswordInputEvent.OnPasswordValidationResult(response.details))
        updateState { copy(valid = response.valid) }
    }
    fun validatePasswordDD(password: String, password2: String, type: PasswordFieldType) {
        val response = passwordValidator.validatePasswords(password, password2)
        updateState { copy(valid = response.valid) }
        if(response.valid){
            sendEvent(ForgotPasswordInputEvent.FieldsValidationCorrect)
        }else{
            // Only the first failed rule in details picks the event, so its order decides between
            // FieldNotMeetingCondition and FieldNotMatching.
            val detail = response.details.firstOrNull{
                it.success == false
            }
            // If the result is invalid but no detail failed, no event is sent.
            detail?.let {
                // Only the field being edited is checked for blankness.
                if((password.isBlank() && type == PasswordFieldType.NEW_PASSWORD) || ( password2.isBlank() && type == PasswordFieldType.UPDATE_PASSWORD) ){
                    sendEvent(ForgotPasswordInputEvent.EmptyFields)
                }else{
                    when(detail.type){
                        PasswordValidatorRuleType.MIN_LENGTH, PasswordValidatorRuleType.MIN_LOWERCASE, PasswordValidatorRuleType.MIN_UPPERCASE, PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS ->
                            sendEvent(ForgotPasswordInputEvent.FieldNotMeetingCondition(type))
                        PasswordValidatorRuleType.NOT_EQUAL ->{
                            sendEvent(ForgotPasswordInputEvent.FieldNotMatching)
                        }
                        else->{
                            // Any other rule type is logged and then reported as EmptyFields.
                            Timber.d("Unknown type, ${detail.type}")
                            sendEvent(ForgotPasswordInputEvent.EmptyFields)
                        }
                    }
                }

            }
        }

    }
}
