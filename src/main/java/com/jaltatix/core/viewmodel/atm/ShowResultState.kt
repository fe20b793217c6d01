/*
 * Reducer that sets showLoadOutstandingTransferResult to true, applied once an outstanding
 * cardless withdrawal response arrives.
 */
package com.jaltatix.core.viewmodel.atm

internal object ShowResultState : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            showLoadOutstandingTransferResult = true,
        )
    }
}
