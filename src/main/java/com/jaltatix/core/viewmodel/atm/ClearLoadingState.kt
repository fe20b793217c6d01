/*
 * Reducer that copies the view-model state with isLoading turned off, keeping every other field.
 */
package com.jaltatix.core.viewmodel.atm

internal object ClearLoadingState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            isLoading = false,
        )
    }
}
