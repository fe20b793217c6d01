/*
 * Drives the onboarding password screen through two validation styles that share one state object.
 * The EWA path stores per-field error codes in the state's fieldsError map and then submits with
 * addPasscodeEwa. The DD and generic paths turn passwordValidator results into one-off events.
 * Every network call is a cold flow with the same shape: onStart sets isProcessing, a first catch
 * clears it and sometimes rethrows, and a final catch reports the error. The flow then runs on the
 * io dispatcher and is collected in viewModelScope.
 */
package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.PasswordFieldType
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingPasswordViewModel(
    private val api: ApiService,
    private val passwordValidator: PasswordValidator,
    private val dispatchers: DispatcherProvider,
    private val preferenceService: PreferenceService,
) : MviBaseViewModel<OnboardingPasswordViewModelState, OnboardingPasswordEvent>(
    OnboardingPasswordViewModelState()
) {

    /**
     * An empty confirmation wins over a mismatch. For example, newPassword "Abc!1234" with
     * confirmation "" gives EMPTY, and with "Abc!123" gives CONFIRM_PASSWORD_MISMATCH. The result
     * is written straight into the current state's fieldsError map, not through updateState.
     */
    private fun checkErrorConfirmPasswordEWA(): Boolean {
        val confirmPassword = state.value.confirmedPassword
        val password = state.value.newPassword

        val result = when {
            confirmPassword.isEmpty() -> CreatePasswordFieldErrors.EMPTY
            password != confirmPassword -> CreatePasswordFieldErrors.CONFIRM_PASSWORD_MISMATCH
            else -> CreatePasswordFieldErrors.NO_ERROR
        }
        state.value.fieldsError[CreatePasswordFieldType.CONFIRM_PASSWORD] = result

        return (result == CreatePasswordFieldErrors.NO_ERROR)
    }

    /**
     * An unticked checkbox is recorded as EMPTY, the same code an empty text field gets.
     */
    private fun checkErrorPrivacyPolicyEWA(): Boolean {
        val isPrivacyPolicyAccepted = state.value.isPrivacyPolicyAccepted

        val result =
            if (isPrivacyPolicyAccepted) CreatePasswordFieldErrors.NO_ERROR else CreatePasswordFieldErrors.EMPTY
        state.value.fieldsError[CreatePasswordFieldType.PRIVACY_POLICY] = result

        return isPrivacyPolicyAccepted
    }

    /**
     * Same rule as the privacy-policy check: unticked means EMPTY under the TnC key.
     */
    private fun checkErrorTnCEWA(): Boolean {
        val isTnCAccepted = state.value.isTnCAccepted

        val result =
            if (isTnCAccepted) CreatePasswordFieldErrors.NO_ERROR else CreatePasswordFieldErrors.EMPTY
        state.value.fieldsError[CreatePasswordFieldType.TnC] = result

        return isTnCAccepted
    }

    /**
     * Reads the three requirement flags that validatePasswordEWA computed earlier; it does not
     * inspect the password text beyond checking that it is empty. An empty password reports EMPTY
     * even when flags from an earlier value are still set.
     */
    private fun checkErrorsPasswordEWA(): Boolean {
        val password = state.value.newPassword
        val isPasswordWithMinimumLength = state.value.isPasswordWithMinimumLength
        val isPasswordWithSpecialCharacters = state.value.isPasswordWithSpecialCharacters
        val isPasswordWithUpperLowerCase = state.value.isPasswordWithUpperLowerCase

        val result = when {
            password.isEmpty() -> CreatePasswordFieldErrors.EMPTY
            (isPasswordWithMinimumLength && isPasswordWithSpecialCharacters && isPasswordWithUpperLowerCase) -> CreatePasswordFieldErrors.NO_ERROR
            else -> CreatePasswordFieldErrors.PASSWORD_REQUIREMENTS_NOT_MET
        }
        state.value.fieldsError[CreatePasswordFieldType.PASSWORD] = result

        return (result == CreatePasswordFieldErrors.NO_ERROR)
    }

    /**
     * Each check is stored in its own val before the combined test, so all four run and all four
     * fields get an error entry. Chaining them with && would stop at the first failure and leave
     * the later fields unmarked.
     */
    fun createPasswordEWA() {
        val isPasswordValid = checkErrorsPasswordEWA()
        val isConfirmPasswordValid = checkErrorConfirmPasswordEWA()
        val isTnCAccepted = checkErrorTnCEWA()
        val isPrivacyPolicyAccepted = checkErrorPrivacyPolicyEWA()

        if (isPasswordValid && isConfirmPasswordValid && isTnCAccepted && isPrivacyPolicyAccepted) {
            // Null phone, username, email and companyId are sent as empty strings. First name,
            // last name and token are passed as the preference service returns them.
            api.addPasscodeEwa(
                password = state.value.newPassword,
                userFirstName = preferenceService.userFirstName,
                userLastName = preferenceService.userLastName,
                userPhone = preferenceService.userPhone ?: "",
                username = preferenceService.username ?: "",
                email = preferenceService.userEmail ?: "",
                companyId = preferenceService.companyId ?: "",
                token = preferenceService.onboardToken
            )
                .onStart {
                    setState { copy(isProcessing = true) }
                }
                .catch {
                    // Clears the spinner and rethrows so that the later catch still emits
                    // OnboardingPasswordError.
                    setState { copy(isProcessing = false) }
                    throw it
                }
                .onEach {
                    // Sends the registered event once for each value the call emits.
                    sendEvent(OnboardingPasswordEvent.OnboardingPasswordRegistered)
                }
                .catch { error ->
                    sendEvent(
                        OnboardingPasswordEvent.OnboardingPasswordError(
                            error
                        )
                    )
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Whether the card is virtual comes from the caller and is stored next to the form URL. A
     * response with no data or no URL stores an empty URL.
     */
    internal fun getSecurityQuestionsUrl(isVirtual: Boolean) = api.getSecurityQuestionsFlow()
        .onStart {
            updateState { copy(isProcessing = true) }
        }
        .catch {
            updateState { copy(isProcessing = false) }
            throw it
        }
        .onEach { response ->
            updateState {
                copy(
                    securityQuestion = SecurityQuestion(
                        isOnline = isVirtual,
                        secQuestionFormUrl = response.data?.sec_question_form_url ?: ""
                    )
                )
            }
        }
        .catch {
            sendEvent(OnboardingPasswordEvent.OnboardingPasswordError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getFeatureFlags() = api.getFeatureFlagsFlow()
        .onStart {
            setState { copy(isProcessing = true) }
        }
        .catch {
            // This catch does not rethrow, so an upstream failure ends the flow quietly. The final
            // catch only sees exceptions thrown in onEach.
            setState { copy(isProcessing = false) }
        }
        .onEach {
            // Stored flags are overwritten only when the response carries a non-null flag set;
            // otherwise the previous value stays.
            if (it.data != null) {
                if (it.data?.featureFlags != null) {
                    preferenceService.featureFlags = it.data?.featureFlags!!
                }
            }
        }.catch { error ->
            Timber.e("Feature flags failed to fetch")
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isProgressBarTreatmentExperiment(): Boolean {
        // A null maintenance section gives null, which never equals "treatment", so the result is
        // false.
        return preferenceService.androidConfigs.maintenance?.onboardingProgressBarExperiment == "treatment"
    }

    fun isTreatmentExperiment(): Boolean {
        return preferenceService.androidConfigs.maintenance?.onboardingExperiment == "treatment"
    }

    /**
     * The cast requires the injected validator to be a DefaultPasswordValidator; any other
     * implementation throws ClassCastException here. Special characters or numbers satisfy one
     * rule, while lowercase and uppercase are both needed for the other.
     */
    private fun validatePasswordEWA(password: String) {
        with(passwordValidator as DefaultPasswordValidator) {
            updateState {
                copy(
                    isPasswordWithMinimumLength = isLongEnough(password.toCharArray()),
                    isPasswordWithSpecialCharacters = hasEnoughSpecialCharacters(password.toCharArray()) || hasEnoughNumbers(
                        password.toCharArray()
                    ),
                    isPasswordWithUpperLowerCase = hasEnoughLowercase(password.toCharArray()) && hasEnoughUppercase(
                        password.toCharArray()
                    )
                )
            }
        }

        // Runs after the flags are written, so the password error is derived from the new flags.
        checkErrorsPasswordEWA()
    }

    fun updateNewPasswordEwa(newPassword: String) {
        // The password is stored first because both validators below read it back from state.
        updateState {
            copy(newPassword = newPassword)
        }

        validatePasswordDD(newPassword, state.value.confirmedPassword, PasswordFieldType.NEW_PASSWORD)

        validatePasswordEWA(newPassword)
    }

    /**
     * Same as the EWA version but leaves the EWA flags and field errors untouched.
     */
    fun updateNewPassword(newPassword: String) {
        updateState {
            copy(newPassword = newPassword)
        }

        validatePasswordDD(newPassword, state.value.confirmedPassword, PasswordFieldType.NEW_PASSWORD)
    }

    fun updateConfirmPassword(confirmPassword: String) {
        // Stored before validating so the mismatch checks compare against the new confirmation.
        updateState {
            copy(confirmedPassword = confirmPassword)
        }

        validatePasswordDD(state.value.newPassword, confirmPassword, PasswordFieldType.UPDATE_PASSWORD)

        checkErrorConfirmPasswordEWA()
    }

    fun updateTnCAcceptedEWA(isChecked: Boolean) {
        updateState {
            copy(isTnCAccepted = isChecked)
        }

        checkErrorTnCEWA()
    }

    fun updatePrivacyPolicyAcceptedEWA(isChecked: Boolean) {
        updateState {
            copy(isPrivacyPolicyAccepted = isChecked)
        }
        checkErrorPrivacyPolicyEWA()
    }

    /**
     * Three steps run in sequence: set the password, re-authenticate with stored credentials, then
     * load the primary card. flatMapLatest cancels an inner flow that is still running if its
     * upstream emits again.
     */
    fun registerPassword(pwd1: String, fetchSecurityQuestionUrl: Boolean = true) =
        api.addPasswordFlow(pwd1)
            .onStart {
                setState { copy(isProcessing = true) }
            }
            .catch {
                setState { copy(isProcessing = false) }
                throw it
            }
            .flatMapLatest {
                api.authenticateUsingStoredCredentialsFlow()
            }
            .flatMapLatest {
                api.loadPrimaryCard(preferenceService.userId)
            }
            .onEach { card ->
                if (fetchSecurityQuestionUrl) {
                    // A null isVirtual counts as false. The URL fetch runs as its own collection,
                    // so its errors are reported there and not through the catch below.
                    getSecurityQuestionsUrl(card.isVirtual == true)
                } else {
                    // When the URL step is skipped, the event is sent here instead.
                    sendEvent(OnboardingPasswordEvent.OnboardingPasswordRegistered)
                }
            }
            .catch { error ->
                sendEvent(
                    OnboardingPasswordEvent.OnboardingPasswordError(
                        error
                    )
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Only the first failed rule decides which event is sent. If the result is invalid but no
     * detail failed, no event is sent.
     */
    fun validatePasswordDD(password: String, password2: String, type: PasswordFieldType) {
        val isSample = passwordValidator.validatePasswords(password, password2)

        // disableDDBtn takes the overall validity value directly.
        updateState { copy(disableDDBtn = isSample.valid) }

        if (isSample.valid) {
            sendEvent(OnboardingPasswordEvent.FieldsValidationCorrectDD)
        } else {
            val validationDetail = isSample.details.firstOrNull { !it.success }
            validationDetail?.let {
                // A blank field of the type being edited reports EmptyFields whatever rule failed.
                // For example, typing in the confirmation field with an empty confirmation and
                // type UPDATE_PASSWORD gives EmptyFields.
                if ((password.isBlank() && type == PasswordFieldType.NEW_PASSWORD) || (password2.isBlank() && type == PasswordFieldType.UPDATE_PASSWORD)) {
                    sendEvent(OnboardingPasswordEvent.EmptyFields)
                } else {
                    when (validationDetail.type) {
                        PasswordValidatorRuleType.MIN_LENGTH,
                        PasswordValidatorRuleType.MIN_LOWERCASE,
                        PasswordValidatorRuleType.MIN_UPPERCASE,
                        PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS -> {
                            sendEvent(
                                OnboardingPasswordEvent.FieldNotMeetingConditionDD(
                                    type
                                )
                            )
                        }

                        PasswordValidatorRuleType.NOT_EQUAL -> {
                            sendEvent(OnboardingPasswordEvent.FieldNotMatchingDD)
                        }

                        else -> {
                            // Rule types not listed above are logged and reported as EmptyFields.
                            Timber.d("Unknown type, ${it.type}")
                            sendEvent(OnboardingPasswordEvent.EmptyFields)
                        }
                    }
                }
            }
        }
    }

    fun validatePassword(value: String, value2: String, activate: Boolean = false) {
        val isSample = passwordValidator.validatePasswordsForLyft(value, value2)
        if (isSample.valid) {
            sendEvent(OnboardingPasswordEvent.FieldsValidationCorrect(isSample.details))
            if (activate) {
                // Passes false, so registerPassword sends OnboardingPasswordRegistered directly
                // and skips the security-question fetch.
                registerPassword(value, false)
            }
        } else {
            // A NOT_EQUAL failure takes priority: if it is present, the mismatch event is sent
            // even when other rules also failed.
            val hasEqualityError =
                isSample.details.firstOrNull { !it.success && it.type == PasswordValidatorRuleType.NOT_EQUAL } != null
            if (hasEqualityError) {
                sendEvent(OnboardingPasswordEvent.FieldNotMatching(isSample.details))
            } else {
                sendEvent(OnboardingPasswordEvent.FieldNotMeetingCondition(isSample.details))
            }
        }
    }

    fun logOut() = viewModelScope.launch(dispatchers.io) {
        // The Logout event is sent only after logout returns; if logout throws, no event is sent.
        api.logout()
        sendEvent(OnboardingPasswordEvent.Logout)
    }
}
