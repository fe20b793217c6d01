/*
 * Drives a money-transfer two-factor screen for EFT and e-transfer recipients: the recipient value
 * and the entered OTP are kept in state, and each request method reads them from state when
 * called, so updateRecipientTing and setNextButtonEnabled must run first. Every request flow sets
 * isLoading around the call, runs upstream on the io dispatcher inside viewModelScope, and reports
 * results as one-off events. A failed verify clears the OTP, and a 60-second CountDownTimer writes
 * the remaining seconds into state.
 */
package com.jaltatix.core.viewmodel.twofa

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SendMoneyTwoFactorAuthenticationViewModel(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyTwoFactorAuthenticationViewModelState, SendMoneyTwoFactorAuthenticationEvent>(
    SendMoneyTwoFactorAuthenticationViewModelState()
) {

    /**
     * Kept so that a new countdown can cancel the running one and onCleared can stop it; otherwise
     * ticks would keep updating state after clearing.
     */
    private var countDownTimer: CountDownTimer? = null

    fun updateRecipientTing(recipientTing: String) {
        updateState { copy(recipientTing = recipientTing) }
    }

    /**
     * A null recipient is sent as an empty string; each emitted value sends one
     * VerificationCodeSentOnPhone event.
     */
    fun resendOTPForEftRecipient() : Job = api.resendOTPForEftRecipient(state.value.recipientTing ?: "")
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.VerificationCodeSentOnPhone)
        }
        .catch { sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Both values are read from state when this is called, so a later OTP edit does not affect
     * this request.
     */
    fun verifyOTPForEftRecipient() : Job = api.verifyOTPForEftRecipient(state.value.recipientTing ?: "", state.value.otp ?: "")
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            // The recipient is read again at emission time, so the event carries whatever state
            // holds when the response arrives.
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.OnValidationSuccess(state.value.recipientTing ?: ""))
        }
        .catch {
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it))
            // Clearing after the error forces the user to type a new code, and the Next button
            // turns off with it.
            resetOtp()
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun resendOTPForETransferRecipient() : Job = api.resendOTPForETransferRecipient(state.value.recipientTing ?: "")
        .onStart {
            setState { copy(isLoading = true) }
        }
        .onCompletion {
            setState { copy(isLoading = false) }
        }
        .onEach {
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.VerificationCodeSentOnPhone)
        }
        .catch { sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * With no onEach, a successful send produces no event; only the loading flag changes and
     * failures surface as Error.
     */
    fun sendOTPForETransferRecipient() : Job = api.sendOTPForETransferRecipient(state.value.recipientTing ?: "")
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .catch { sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun verifyOTPForETransferRecipient() : Job = api.verifyOTPForETransferRecipient(state.value.recipientTing ?: "", state.value.otp ?: "")
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.OnValidationSuccess(state.value.recipientTing ?: ""))
        }
        .catch {
            sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it))
            // Same reset as the EFT path, so both verify flows leave an empty OTP after any
            // failure.
            resetOtp()
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun resetOtp() {
        updateState { copy(otp = "", isNextButtonEnabled = false) }
    }

    /**
     * Whitespace counts as empty: "  " is stored as the OTP but keeps Next disabled.
     */
    fun setNextButtonEnabled(otp: String) {
        updateState { copy(otp = otp, isNextButtonEnabled = otp.isNotBlank()) }
    }

    fun startTimer() {
        // Only raises the flag; no countdown runs unless startTimerForUberPro is called.
        updateState { copy(isTimerRunning = true) }
    }

    /**
     * Runs on the io dispatcher and the result of the logout call is discarded.
     */
    internal fun logout() = viewModelScope.launch(dispatchers.io) {
        api.logout()
    }


    fun handleApiException(ex: ApiException) = viewModelScope.launch {
        sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(ex))
    }

    fun setErrorMessage(message: String) {
        updateState { copy(errorMessage = message) }
    }

    fun getUserProfile() : Job = api.getProfileFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { profile -> setState { copy(profile = profile) } }
        .catch { sendEvent(SendMoneyTwoFactorAuthenticationEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun startTimerForUberPro() {
        viewModelScope.launch {
            // Counts the remaining seconds down into the state until the timer finishes
            countDownTimer?.cancel()
            // Sixty seconds with one-second ticks; a tick at 59_500 ms stores 59 because the
            // division truncates.
            val countDown = object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateState { copy(remainingSeconds = (millisUntilFinished / 1_000L).toInt()) }
                }

                override fun onFinish() {
                    updateState { copy(remainingSeconds = 0, isTimerRunning = false) }
                }
            }
            countDownTimer = countDown
            countDown.start()
        }
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so no tick or finish callback touches state afterwards.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
