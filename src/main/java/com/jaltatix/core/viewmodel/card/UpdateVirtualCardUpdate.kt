/*
 * Function object that acts as a state update: invoking it returns a copy of the card management
 * state with isVirtualCard set to the value given at construction.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateVirtualCardUpdate(
    private val isVirtualCard: Boolean,
) : (CardManagementViewModelState) -> CardManagementViewModelState {
    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isVirtualCard = isVirtualCard,
        )
    }
}
