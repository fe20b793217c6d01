/*
 * Reducer that copies the state with isLoading set to true, the same change StartLoadingState
 * makes.
 */
package com.jaltatix.core.viewmodel.atm

internal object ShowLoadingState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
