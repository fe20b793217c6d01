/*
 * Function object that acts as a state update: invoking it returns a copy of the card management
 * state with isCardActivated set to the value given at construction.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateVirtualCardActivatedUpdate(
    private val isCardActivated: Boolean,
) : (CardManagementViewModelState) -> CardManagementViewModelState {
    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isCardActivated = isCardActivated,
        )
    }
}
