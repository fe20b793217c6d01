/*
 * Drives the onboarding SSN entry screen by holding the typed code, loading flag, validity,
 * treatment flag and remaining attempts in one immutable state that each method replaces through
 * copy. One-off outcomes such as success, errors, focus and logout go out as events. Typed input
 * comes in through observeSSNValueChange, whose returned flow the caller must collect, and
 * validateSSN later sends the stored code to the API. A failed verification lowers the attempt
 * count and emits an error event. Experiment flags come either from configs cached in preferences
 * or from an API experiment lookup.
 */
package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OnboardingSsnVerificationViewModel(
    private val api: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<OnboardingSsnVerificationViewModelState, OnboardingSsnVerificationEvent>(
    OnboardingSsnVerificationViewModelState()
) {

    // Counts down the remaining SSN attempts, never below zero
    private fun increaseFailCount() {
        updateState {
            it.copy(ssnFailureTries = if (it.ssnFailureTries > 0) state.value.ssnFailureTries - 1 else 0)
        }
    }

    fun setSSNCode(ssnCode: String) {
        updateState {
            it.copy(code = ssnCode)
        }
    }

    fun logout() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        // The Logout event is sent only after api.logout returns.
        sendEvent(OnboardingSsnVerificationEvent.Logout)
    }

    fun validateSSN() = viewModelScope.launch {
        // Uses the code stored in state at call time, not the live input.
        val code = state.value.code
        api.verifySsnFlow(code).onStart {
            setState { it.copy(isLoading = true) }
        }.onCompletion {
            // onCompletion sits upstream of catch, so loading is cleared on both success and
            // failure before the error is handled.
            setState { it.copy(isLoading = false) }
        }.onEach {
            sendEvent(OnboardingSsnVerificationEvent.VerificationSuccessful)
        }
            .catch {
                // Because catch follows onEach, an exception thrown while sending the success
                // event also lowers the attempt count.
                increaseFailCount()
                sendEvent(OnboardingSsnVerificationEvent.OnboardingSsnVerificationError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * Returns a cold flow that nothing is launched on here. ForceFocus fires on every tick, while
     * code and validity change only when the value differs, e.g. "123" gives false and "1234"
     * gives true.
     */
    fun observeSSNValueChange(ssnProvider: () -> String) =
        timerFlow(50L) { emit(ssnProvider()) }.onEach {
            sendEvent(OnboardingSsnVerificationEvent.ForceFocus(it.length))
        }.distinctUntilChanged().onEach {
            setState { state -> state.copy(code = it) }
        }.onEach {
            if (it.length >= 4) {
                setState { state -> state.copy(isSsnValid = true) }
            } else {
                setState { state -> state.copy(isSsnValid = false) }
            }
        }

    fun checkIfPhoneOrEmailRequestSent() {
        viewModelScope.launch {
            if (preferences.isEmailRequestSent) {
                // Each flag is cleared before its event is sent, so one stored request yields one
                // event.
                preferences.isEmailRequestSent = false
                sendEvent(OnboardingSsnVerificationEvent.EmailRequestSent)
            }
            if (preferences.isPhoneRequestSent) {
                preferences.isPhoneRequestSent = false
                sendEvent(OnboardingSsnVerificationEvent.PhoneRequestSent(preferences.contenfulPhoneNumberMessage.toString()))
            }
        }
    }

    fun isTreatmentExperiment() =
        (preferences.androidConfigs.maintenance?.onboardingExperiment ?: "") == "treatment"

    fun fetchSSNExperiment(
        screenName: String,
        experimentName: String,
        treatmentName: String,
        experimentStatus: Int = 1
    ) = api.getExperimentFlow(screenName)
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach {
            // All three fields must match, so null data sets false, as does any error.
            if (it.data?.treatmentName == treatmentName && it.data?.experimentName == experimentName && it.data?.experimentStatus == experimentStatus){
                setState { state ->
                    state.copy(isTreatment = true)
                }
            } else {
                setState { state ->
                    state.copy(isTreatment = false)
                }
            }

        }
        .catch { setState { it.copy(isTreatment = false) } }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isProgressBarTreatmentExperiment() = preferences.androidConfigs.maintenance?.onboardingProgressBarExperiment == "treatment"
}
