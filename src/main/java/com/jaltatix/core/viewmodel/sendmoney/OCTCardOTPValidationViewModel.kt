/*
 * Runs the screen that checks a one-time code for a recipient card. It keeps the phone, card
 * value, typed code, loading flag and a countdown in one state object. init must run first,
 * because it stores the card value that resendOtpCode and verifyOtpCode later read from state.
 * Both network calls set isLoading while their flow runs and report the result as a one-off event,
 * and handleApiException maps a failure's error code to a more specific event.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ErrorCodes
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.model.errorBody
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class OCTCardOTPValidationViewModel(
    private val apiService: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<OCTCardOTPValidationViewModelState, OCTCardOTPValidationEvent>(
    OCTCardOTPValidationViewModelState()
) {
    fun handleApiException(ex: ApiException) = viewModelScope.launch {
        // Only the first error's code is checked, so a missing body, an empty error list or any
        // unlisted code all fall through to the expired-code event.
        when (ex.errorBody()?.errors?.firstOrNull()?.code?.toInt()) {
            ErrorCodes.ERROR_OCT_CARD_WRONG_OTP -> sendEvent(OCTCardOTPValidationEvent.OnWrongOTPError) // Invalid OTP
            ErrorCodes.ERROR_OCT_BLOCKED_TO_ADD_NEW_CARDS, ErrorCodes.ERROR_OCT_CARD_THREE_OTP_RESENDS -> sendEvent(OCTCardOTPValidationEvent.OnBlockedToAddNewCardError)
            else -> sendEvent(OCTCardOTPValidationEvent.OnExpiredOTPError) // Fallback for unhandled errors
        }
    }

    fun init(recipientCardTing: String, isFromLinkCard: Boolean, useTimer: Boolean = false) {
        updateState {
            copy(
                phone = preferences.userPhone,
                recipientCardTing = recipientCardTing
            )
        }
        // The card value is written to state before this point because resendOtpCode reads it from
        // there.
        if (!isFromLinkCard) {
            // If the user came from linking card, don't send OTP code right away
            resendOtpCode()
        }
        if (useTimer) {
            // Start the timer which will count down every sec
            timerFlow(1000L, true) {
                // Each tick emits one less than the current timerTick, so after startTimer sets 30
                // the value runs 29, 28 and on down to 0. The next value, -1, is filtered out, so
                // the counter rests at zero until startTimer resets it.
                emit(state.value.timerTick - 1)
            }
                .filterNot { it < 0 } /* do not go to negative */
                .onEach { tick ->
                    setState { copy(timerTick = tick) }
                }
                .launchIn(viewModelScope)
            startTimer()
        }
    }

    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        // fromLogout is set only after apiService.logout returns.
        updateState {
            copy(fromLogout = true)
        }
    }

    fun resendOtpCode() = with(state.value) {
        apiService.resendOTPForOCTCard(recipientCardTing = recipientCardTing)
            .onStart { updateState { copy(isLoading = true) } }
            .onCompletion { updateState { copy(isLoading = false) } }
            .onEach { sendEvent(OCTCardOTPValidationEvent.OnOTPCodeReSent) }
            .catch { sendEvent(OCTCardOTPValidationEvent.OCTCardOTPValidationError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Restarts the countdown that the ticker from init decrements.
     */
    fun startTimer() = updateState { copy(timerTick = 30) }

    fun updateOtpVerificationCode(value: String) = updateState {
        copy(otpVerificationCode = value)
    }

    fun validateOtp(value: String) = updateState {
        // Only the length is checked, so "12345" is invalid and "123456" is valid, and the
        // characters themselves are not examined.
        copy(isOTPInputValid = value.length == 6)
    }

    /**
     * Sends whatever code updateOtpVerificationCode last stored, and it does not consult
     * isOTPInputValid.
     */
    fun verifyOtpCode() = with(state.value) {
        apiService.validateOTPForOCTCard(
            recipientCardTing = recipientCardTing,
            otpCode = otpVerificationCode
        )
            .onStart { updateState { copy(isLoading = true) } }
            .onCompletion { updateState { copy(isLoading = false) } }
            .onEach { sendEvent(OCTCardOTPValidationEvent.OnOTPCodeVerified) }
            .catch { sendEvent(OCTCardOTPValidationEvent.OCTCardOTPValidationError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }
}
