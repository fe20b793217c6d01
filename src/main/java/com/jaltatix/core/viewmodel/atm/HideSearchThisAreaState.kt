/*
 * Reducer that copies the view-model state with showSearchThisArea cleared, leaving all other
 * fields as they were.
 */
package com.jaltatix.core.viewmodel.atm

internal object HideSearchThisAreaState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            showSearchThisArea = false
        )
    }
}
