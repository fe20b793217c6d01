/*
 * Holds the card issue screen's state and its one-off events. Request flags come from stored
 * preferences and are turned into events, then cleared so that each fires once. The launch
 * intent's extras fill in the card flags. The chosen reason decides whether the button is enabled.
 */
package com.jaltatix.core.viewmodel.card

import android.content.Intent
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel

internal class CardIssueViewModel(
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CardIssueViewModelState, CardIssueEvent>(
    initialState = CardIssueViewModelState()
) {

    companion object {
        internal const val IS_CLOSED_FOR_DORMANCY = "isClosedForDormancy"
        internal const val IS_EXPIRED = "isExpired"
        internal const val IS_VIRTUAL = "isVirtual"
        internal const val VC_ENABLED_FROM_BACKEND = "vcEnabledFromBackend"
    }

    /**
     * Each flag is cleared after it is read, so a later call sends nothing. The phone flag is
     * cleared even when no message is stored, and in that case no event is sent.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferences.isEmailRequestSent) {
            sendEvent(CardIssueEvent.OnEmailRequestSent)
            preferences.isEmailRequestSent = false
        }
        if (preferences.isPhoneRequestSent) {
            val message = preferences.contenfulPhoneNumberMessage
            if (message != null) {
                sendEvent(CardIssueEvent.OnPhoneRequestSent(message))
            }
            preferences.isPhoneRequestSent = false
        }
    }

    fun updateDescription(value: String) {
        updateState {
            copy(
                cardIssueData = cardIssueData.copy(
                    description = value
                )
            )
        }
    }

    /**
     * A missing extra reads as false, so after this call none of the four flags is null.
     */
    suspend fun updateFromIntent(intent: Intent) {
        setState {
            copy(
                isClosedForDormancy = intent.getBooleanExtra(IS_CLOSED_FOR_DORMANCY, false),
                isExpired = intent.getBooleanExtra(IS_EXPIRED, false),
                isVirtual = intent.getBooleanExtra(IS_VIRTUAL, false),
                isVcEnabledFromBackEnd = intent.getBooleanExtra(VC_ENABLED_FROM_BACKEND, false)
            )
        }
    }

    fun updateReason(value: CardStatusReason?) {
        // A null reason is stored as __BLANK. The button stays disabled for either value, so null
        // gives reason __BLANK and isButtonEnabled false.
        updateState {
            copy(
                cardIssueData = cardIssueData.copy(
                    reason = value ?: CardStatusReason.__BLANK
                ),
                isButtonEnabled = value != null && value != CardStatusReason.__BLANK,
            )
        }
    }
}
