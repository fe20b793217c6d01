/*
 * Copies the state with userIntentState replaced by the given UserIntentState, and keeps all other
 * fields.
 */
package com.jaltatix.core.viewmodel.card

class UpdateUserIntentState(private val userIntentState: UserIntentState) : CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            userIntentState = userIntentState
        )
    }
}
