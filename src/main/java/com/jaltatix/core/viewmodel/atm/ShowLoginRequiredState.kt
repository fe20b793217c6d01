/*
 * Reducer that sets isLoginRequired to true in the state copy, applied when a transfer lookup
 * fails with LoginRequiredException.
 */
package com.jaltatix.core.viewmodel.atm

internal object ShowLoginRequiredState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            isLoginRequired = true,
        )
    }
}
