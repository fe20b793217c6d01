/*
 * Reducer that sets the state's account flag to true; it never clears it.
 */
package com.jaltatix.core.viewmodel.atm

class UpdateForUberProUpdate : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            isUberProAcct = true
        )
}
