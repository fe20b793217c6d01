/*
 * Keeps the typed contribution percent as state, parsing each input to hundredths through
 * setPercent. On submit it checks the stored value against the 1–100 bounds and emits either a
 * submit event or an invalid-percent event; cancel only emits its own event.
 */
package com.jaltatix.core.viewmodel.autosavings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

/**
 * Contribution percentage input dialog ViewModel.
 */
class ContributionPercentageInputDialogViewModel :
    MviBaseViewModel<ContributionPercentInputDialogState, ContributionPercentInputDialogEvents>(
        ContributionPercentInputDialogState(Percent.unknown())
    ) {

    fun onCancel() {
        sendEvent(ContributionPercentInputDialogEvents.OnCancel)
    }

    fun onSubmit() =
        viewModelScope.launch {
            if (state.value.percent.isValid()) {
                sendEvent(ContributionPercentInputDialogEvents.OnSubmit)
                // Sent after OnSubmit so that, once a valid value is accepted, any earlier
                // invalid-percent error is cleared.
                sendEvent(ContributionPercentInputDialogEvents.HideError)
            } else {
                sendEvent(ContributionPercentInputDialogEvents.InvalidPercentError)
            }
        }

    fun setPercent(percent: String) {
        val parsedPercent = Percent.from(percent, Percent.Companion.Precision.HUNDREDTH)
        updateState {
            it.copy(percent = parsedPercent)
        }
    }

    companion object {
        val lowerPercentageThreshold: Percent = Percent.from(1)
        val upperPercentageThreshold: Percent = Percent.from(100)
    }

    // Valid when within [lowerPercentageThreshold, upperPercentageThreshold] inclusive
    private fun Percent.isValid(): Boolean {
        // Both ends are inclusive: 1 and 100 pass, while 0.99 fails the lower check and 100.01
        // fails the upper.
        return this <= upperPercentageThreshold && this >= lowerPercentageThreshold
    }
}
