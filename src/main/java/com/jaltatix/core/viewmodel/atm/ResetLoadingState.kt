/*
 * Reducer that turns off both isLoading and showSearchThisArea in one copy, unlike
 * ClearLoadingState, which changes only isLoading.
 */
package com.jaltatix.core.viewmodel.atm

internal object ResetLoadingState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            isLoading = false,
            showSearchThisArea = false,
        )
    }
}
