/*
 * Copies the state with isCardActivated set to the passed flag, and leaves the other fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.card

class UpdateCardActivatedState(private val isCardActivated: Boolean): CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isCardActivated = isCardActivated,
        )
    }
}
