/*
 * Moves one-shot request flags from stored preferences into view state so a confirmation shows
 * once. Each flag is reset before the state changes, so a repeat call changes nothing until the
 * flag is set again.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class RewardTransactionDetailViewModel internal constructor(
    val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<RewardTransactionDetailViewModelState, RewardTransactionDetailEvent>(
        RewardTransactionDetailViewModelState(),
    ) {
    fun checkIfPhoneOrEmailRequestSent() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Email and phone are checked separately, so both can update state in one call.
            if (preferences.isEmailRequestSent) {
                preferences.isEmailRequestSent = false
                updateState { copy(isEmailRequestSent = true) }
            }

            if (preferences.isPhoneRequestSent) {
                preferences.isPhoneRequestSent = false
                val phoneMessage =
                    preferences.contenfulPhoneNumberMessage.toString()
                updateState {
                    copy(
                        phoneNumberMessage = phoneMessage,
                    )
                }
            }
        }
    }
}
