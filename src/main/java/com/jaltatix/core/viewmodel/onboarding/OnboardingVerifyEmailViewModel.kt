/*
 * Runs the email-verification step of onboarding. ApiService calls run as flows on the IO
 * dispatcher inside viewModelScope, and their results reach the UI as one-off events through
 * sendEvent or as state changes. Token validation and token generation return their Job, so
 * callers can cancel them. The countdown reads the current timer from state on each tick, so
 * resetTimer should set the starting value before triggerTimer runs.
 */
package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class OnboardingVerifyEmailViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<OnboardingVerifyEmailViewState, OnboardingVerifyEmailEvent>(
        OnboardingVerifyEmailViewState()
    ) {

    companion object {
        const val TIMER_START_TIME_SECONDS = 30
        /**
         * Milliseconds to wait after a successful validation before the success event is sent.
         */
        const val DELAY = 2000L
    }

    fun validateOnboardingToken(token: String): Job {
        // catch sits after onEach, so it also receives failures thrown inside onEach, including
        // sendEvent. onEach runs on dispatchers.io because it is upstream of flowOn.
        return apiService.validateOnboardingToken(token = token)
            .onEach { // success
                delay(DELAY)
                sendEvent(OnboardingVerifyEmailEvent.EmailValidationSuccess)
            }
            .catch { error -> // failure
                sendEvent(OnboardingVerifyEmailEvent.ValidateTokenFailure(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun generateOnboardingToken(email: String): Job {
        return apiService.generateOnboardingToken(email = email)
            .onStart { // loading
                setState { copy(isLoading = true) }
            }
            .onCompletion { // completion
                // onCompletion runs on both success and failure, so isLoading is cleared either
                // way.
                setState { copy(isLoading = false) }
            }
            .onEach { // success
                sendEvent(OnboardingVerifyEmailEvent.EmailSentSuccess)
            }
            .catch { error -> // failure
                sendEvent(OnboardingVerifyEmailEvent.GenerateTokenFailure(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun triggerTimer() {
        // Counts down once per second; negative values are dropped
        timerFlow(1000L, true) {
            // Starting from 30, ticks emit 29 down to 0. The next tick emits -1, which filterNot
            // drops, so the timer state stays at 0.
            emit(state.value.timer.minus(1))
        }
            .filterNot { it < 0 }
            .onEach { time ->
                setState { copy(timer = time) }
            }.launchIn(viewModelScope)
    }

    fun resetTimer() {
        updateState { copy(timer = TIMER_START_TIME_SECONDS) }
    }

    fun isTryAgain(value: Boolean) {
        updateState {
            copy(tryAgain = value)
        }
    }

    fun isTokenExpired(value: Boolean) {
        updateState {
            copy(tokenExpired = value)
        }
    }

    fun launchHelpSheet() {
        sendEvent(OnboardingVerifyEmailEvent.LaunchHelpBottomSheet)
    }

    fun onGoBack() {
        sendEvent(OnboardingVerifyEmailEvent.GoBack)
    }
}
