/*
 * Reducer that sets isLoading to true, producing the same state change as ShowLoadingState.
 */
package com.jaltatix.core.viewmodel.atm

internal object StartLoadingState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
