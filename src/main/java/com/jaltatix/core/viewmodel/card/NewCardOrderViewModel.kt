/*
 * Backs the new card order flow by passing through SessionManager's onboarding two-factor attempt
 * counter and fingerprint check, and by deciding from stored preferences whether the virtual card
 * may be shown. Results reach the UI as state copies through updateState, and an active
 * restriction also as a one-off popup event.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getVCAccessRemainingTime
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class NewCardOrderViewModel(
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<NewCardOrderViewModelState, NewCardOrderEvent>(
    NewCardOrderViewModelState()
) {

    fun updateShouldGoToDashboard() {
        updateState { state ->
            state.copy(shouldGoToDashboard = true)
        }
    }

    fun isAuthLimitExceeded(): Boolean {
        return sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()
    }

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    /**
     * Launched in viewModelScope, so the caller does not wait for it and it is cancelled with the
     * ViewModel.
     */
    fun incrementAuthAttempt() {
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    /**
     * The answer goes into state, not a return value: isCardRestricted while locked, otherwise
     * canUserViewVirtualCard.
     */
    fun isUserRestrictedToViewVirtualCard() {

        if (preferenceService.isUserRestrictedToViewCard) {

            // vcOtpFailedTime is read as an epoch-millisecond time: while it lies ahead of now,
            // such as now plus 60000, the lock holds and the popup reports the time left.
            if (preferenceService.vcOtpFailedTime >= System.currentTimeMillis()) {
                updateState { state ->
                    state.copy(
                        isCardRestricted = true
                    )
                }
                val timeLeft = preferenceService.vcOtpFailedTime.getVCAccessRemainingTime()
                sendEvent(NewCardOrderEvent.ShowVirtualCardRestrictionPopup(timeLeft))
            } else {
                // Once that time has passed, zeroing it and clearing the flag sends later calls
                // straight to the unrestricted branch.
                preferenceService.vcOtpFailedTime = 0
                updateState { state ->
                    state.copy(
                        canUserViewVirtualCard = true
                    )
                }
                preferenceService.isUserRestrictedToViewCard = false
            }

        } else {
            updateState { state ->
                state.copy(
                    canUserViewVirtualCard = true
                )
            }
        }
    }

    suspend fun canUseFingerprint(): Boolean {
        return sessionManager.isCapableToLoginUsingFingerprint()
    }
}
