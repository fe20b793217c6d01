/*
 * Puts the given activation bottom-sheet content into the state's UPCCardActivationBottomSheet
 * field, replacing any earlier content and leaving the other fields untouched.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.UPCCardActivationBottomSheet

class UpdateActivateCardBottomSheetState(private val bottomSheet: UPCCardActivationBottomSheet) : CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            UPCCardActivationBottomSheet = bottomSheet
        )
    }
}
