/*
 * Validates a percentage typed into a dialog and reports the outcome through state and events.
 * setPercent parses the text into state.percent. A collector registered in init watches that
 * percent, sets isValid and sends HideError or an error for a value that is too small or too high.
 * onSubmit sends OnSubmit only for a percent in range; onCancel always sends OnCancel.
 */
package com.jaltatix.core.viewmodel.autosavings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class PercentInputDialogViewModel :
    MviBaseViewModel<
        PercentInputDialogState,
        PercentInputDialogEvents,
        >(
        initialState = PercentInputDialogState(Percent.unknown(), false),
    ) {
    init {
        collectStateProperty(
            selector = { state -> state.percent },
            onChange = {
                if (it == Percent.unknown()) {
                    // An unknown percent counts as invalid but shows no error.
                    sendEvent(PercentInputDialogEvents.HideError)
                    updateState { state -> state.copy(isValid = false) }
                    return@collectStateProperty
                }

                if (isValid(it)) {
                    sendEvent(PercentInputDialogEvents.HideError)
                    updateState { state -> state.copy(isValid = true) }
                } else if (it < lowerPercentageThreshold) {
                    sendEvent(PercentInputDialogEvents.TooSmallPercentError)
                    updateState { state -> state.copy(isValid = false) }
                } else if (it > upperPercentageThreshold) {
                    sendEvent(PercentInputDialogEvents.TooHighPercentError)
                    updateState { state -> state.copy(isValid = false) }
                }
            },
        )
    }

    companion object {
        val lowerPercentageThreshold: Percent = Percent.from(0.5)
        val upperPercentageThreshold: Percent = Percent.from(100)
    }

    /**
     * The range is inclusive: 0.5 and 100 pass, while 0.4 and 100.1 fail.
     */
    private fun isValid(percent: Percent): Boolean = percent in lowerPercentageThreshold..upperPercentageThreshold

    fun onCancel() {
        sendEvent(PercentInputDialogEvents.OnCancel)
    }

    fun onSubmit() =
        viewModelScope.launch {
            // Rechecks the current percent directly instead of reading the isValid flag.
            if (isValid(state.value.percent)) sendEvent(PercentInputDialogEvents.OnSubmit)
        }

    fun setPercent(percent: String) = updateState { it.copy(percent = Percent.from(percent)) }
}
