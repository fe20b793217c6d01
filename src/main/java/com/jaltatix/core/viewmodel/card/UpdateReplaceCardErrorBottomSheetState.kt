/*
 * Sets isReplaceCardErrorBottomSheet to the passed flag in a copy of the state, which opens or
 * closes that sheet.
 */
package com.jaltatix.core.viewmodel.card

class UpdateReplaceCardErrorBottomSheetState(private val isSheetOpen: Boolean): CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isReplaceCardErrorBottomSheet = isSheetOpen,
        )
    }
}
