/*
 * Picks which body message the card replacement info screen shows. updateFromIntent copies four
 * boolean extras into the state. The init collector watches the state and, once the dormancy,
 * expiry and virtual flags are all non-null, maps them through getBodyMessageEvent and sends the
 * result. Each later state emission with those flags set sends the event again.
 */
package com.jaltatix.core.viewmodel.card

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View model for Replace your card info screen
 */
class ReplaceYourCardInfoViewModel(private val dispatchers: DispatcherProvider) :
    MviBaseViewModel<ReplaceYourCardInfoViewModelState, ReplaceYourCardInfoEvent>(
        ReplaceYourCardInfoViewModelState()
    ) {

    /**
     * Intent extra keys that updateFromIntent reads, so the launching screen must store its flags
     * under these exact names.
     */
    companion object {
        const val IS_CLOSED_FOR_DORMANCY = "isClosedForDormancy"
        const val IS_EXPIRED = "isExpired"
        const val IS_VIRTUAL = "isVirtual"
        const val VC_ENABLED_FROM_BACKEND = "vcEnabledFromBackend"
    }

    init {
        // Send the body message once all three flags are known
        state.onEach {
            val isClosedForDormancy = it.isClosedForDormancy
            val isExpired = it.isExpired
            val isVirtual = it.isVirtual
            // If any flag is null, nothing is sent, so no event appears until updateFromIntent has
            // filled all three.
            if (isClosedForDormancy != null && isExpired != null && isVirtual != null) {
                sendEvent(
                    getBodyMessageEvent(
                        isClosedForDormancy = isClosedForDormancy,
                        isExpired = isExpired,
                        isVirtual = isVirtual
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    @VisibleForTesting
    internal fun getBodyMessageEvent(
        isClosedForDormancy: Boolean,
        isExpired: Boolean,
        isVirtual: Boolean
    ): ReplaceYourCardInfoEvent {
        // Branch order matters because a card that is both closed for dormancy and expired gets
        // the physical message even when it is virtual. For example, (true, true, true) gives
        // physical, while (true, false, true) gives virtual.
        return when {
            isClosedForDormancy && isExpired -> ReplaceYourCardInfoEvent.ShowPhysicalCardBodyMessage

            isVirtual -> ReplaceYourCardInfoEvent.ShowVirtualCardBodyMessage

            else -> ReplaceYourCardInfoEvent.ShowPhysicalCardBodyMessage
        }
    }

    suspend fun updateFromIntent(intent: Intent) {
        // A missing extra reads as false, so an intent with no extras gives all-false flags and
        // the physical message.
        setState {
            this.copy(
                isClosedForDormancy = intent.getBooleanExtra(IS_CLOSED_FOR_DORMANCY, false),
                isExpired = intent.getBooleanExtra(IS_EXPIRED, false),
                isVirtual = intent.getBooleanExtra(IS_VIRTUAL, false),
                vcEnabledFromBackend = intent.getBooleanExtra(VC_ENABLED_FROM_BACKEND, false)
            )
        }
    }
}
