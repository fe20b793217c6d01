/*
 * Flips showReasonReplaceCardPicker based on the current state, so applying this handler twice
 * restores the original value.
 */
package com.jaltatix.core.viewmodel.card

object ShowCardReasonPickerStateToggle: CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            showReasonReplaceCardPicker = !state.showReasonReplaceCardPicker,
        )
    }
}
