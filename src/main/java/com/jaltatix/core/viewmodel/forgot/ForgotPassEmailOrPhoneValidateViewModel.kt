/*
 * Drives a forgot-password flow in which the user requests a two-factor code by email or phone and
 * then verifies it. UI callbacks write inputs such as the email, the OTP strings and the button
 * flags into an immutable view state through copy-based updates. Request methods read that state,
 * run an ApiService flow on the IO dispatcher, set isLoading while it runs and report the outcome
 * as a one-shot event. The email has to be stored in state before the email request runs. A
 * 30-second CountDownTimer held in resendTimer counts timerTick down.
 */
package com.jaltatix.core.viewmodel.forgot

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgotPassEmailOrPhoneValidateViewModel constructor(
    private val apiService: ApiService,
    val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<ForgotPassEmailOrPhoneViewState, ForgotPassEmailOrPhoneViewEvent>(
        initialState = ForgotPassEmailOrPhoneViewState()
    ) {

    /**
     * Holds at most one live timer, because startResendCodeTimer cancels the previous timer before
     * replacing it and onCleared cancels it so ticks stop once the ViewModel is cleared.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Calls logout on the IO dispatcher and only afterwards sends GoToLogin, so if logout throws,
     * the navigation event is never sent.
     */
    fun logoutUser(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(ForgotPassEmailOrPhoneViewEvent.GoToLogin)
    }

    fun requestTwoFactorCodeForEmail(): Job {
        // Reads the email from state at call time, so setupEmail, validateEmail or
        // validateEmailEWA must have set it first. onCompletion clears isLoading after success,
        // error or cancellation. Because catch comes after onEach, failures from both the API flow
        // and sendEvent become ForgotPasswordError.
        return apiService.twoFacForgotPasswordForEmailFlow(state.value.email)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // Sent once for each value the API flow emits.
                sendEvent(ForgotPassEmailOrPhoneViewEvent.OnEmailTwoFactorCodeRequestSuccess)
            }
            .catch { sendEvent(ForgotPassEmailOrPhoneViewEvent.ForgotPasswordError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun requestTwoFactorCodeForPhone(): Job {
        return apiService.twoFacForgotPasswordForPhoneFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                sendEvent(ForgotPassEmailOrPhoneViewEvent.OnPhoneTwoFactorCodeRequestSuccess)
            }
            .catch { sendEvent(ForgotPassEmailOrPhoneViewEvent.ForgotPasswordError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun resetOtpCodeError() {
        updateState {
            copy(
                isOtpNotValid = false
            )
        }
    }

    fun setIsOtpNotValid() {
        updateState { copy(isOtpNotValid = true) }
    }

    fun setupEmail(email: String) {
        updateState { copy(email = email) }
    }

    fun startResendCodeTimer() {
        viewModelScope.launch {
            resendTimer?.cancel()
            updateState { copy(timerTick = 0) }
            // Runs for 30000 ms with a 1000 ms interval. The first onTick sees the timerTick of 0
            // set just above, raises it to 30 and then decrements it to 29. Each later tick takes
            // off one more, and onFinish forces the value back to 0.
            resendTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (state.value.timerTick == 0) updateState { copy(timerTick = 30) }
                    updateState { copy(timerTick = timerTick - 1) }
                }

                override fun onFinish() {
                    updateState { copy(timerTick = 0) }
                }
            }.start()
        }
    }

    override fun onCleared() {
        resendTimer?.cancel()
        super.onCleared()
    }

    fun updateEmailContinueButton(value: Boolean) {
        updateState { copy(isEmailContinueEnabled = value) }
    }

    fun updateEmailOTP(value: String) {
        updateState { copy(emailOTP = value) }
    }

    fun updatePhoneContinueButton(value: Boolean) {
        updateState { copy(isPhoneContinueEnabled = value) }
    }

    fun updatePhoneOTP(value: String) {
        updateState { copy(phoneOTP = value) }
    }

    fun validateEmail(email: String) {
        val isValidEmail = emailValidator.validateEmail(email)
        updateState { copy(email = email, isValidEmail = isValidEmail) }
    }

    /**
     * Returns true only for a non-blank email that passes the validator. A blank email sets only
     * errorEmptyEmail, so the two error flags are never both true. For example, "  " sets
     * errorEmptyEmail and returns false.
     */
    fun validateEmailEWA(email: String): Boolean {
        updateState {
            copy(
                email = email,
                errorEmptyEmail = email.isBlank(),
                errorInvalidEmail = email.isNotBlank() && !emailValidator.validateEmail(email)
            )
        }

        return (!state.value.errorEmptyEmail && !state.value.errorInvalidEmail)
    }

    fun validateTwoFactorCodeForEmail(): Job {
        return apiService.validateTwoFacForgotPasswordForEmailFlow(
            state.value.email,
            state.value.emailOTP
        )
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // A null phone in the response is passed on as an empty string.
                sendEvent(
                    ForgotPassEmailOrPhoneViewEvent.OnEmailTwoFactorValidationSuccess(it.phone ?: "")
                )
            }
            .catch { sendEvent(ForgotPassEmailOrPhoneViewEvent.ForgotPasswordError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun validateTwoFactorCodeForEmailEwa() {
        // The OTP must be exactly six characters. "12345" sets isOtpNotValid and makes no network
        // call, while "123456" clears the flag and starts validateTwoFactorCodeForEmail.
        updateState { copy(isOtpNotValid = state.value.emailOTP.length != 6) }
        if (state.value.emailOTP.length == 6) {
            validateTwoFactorCodeForEmail()
        }
    }

    fun validateTwoFactorCodeForPhone(): Job {
        // Only the phone OTP is sent, and no phone number is read from state.
        return apiService.validateTwoFacForgotPasswordForPhoneFlow(state.value.phoneOTP)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                sendEvent(ForgotPassEmailOrPhoneViewEvent.OnPhoneTwoFactorValidationSuccess)
            }
            .catch { sendEvent(ForgotPassEmailOrPhoneViewEvent.ForgotPasswordError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun validateTwoFactorCodeForPhoneEwa() {
        // Uses the same six-character rule as the email check, applied to phoneOTP.
        updateState { copy(isOtpNotValid = state.value.phoneOTP.length != 6) }
        if (state.value.phoneOTP.length == 6) {
            validateTwoFactorCodeForPhone()
        }
    }
}
