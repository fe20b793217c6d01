package com.jaltatix.core.viewmodel.atm

/**
 * Sets the flag true and nothing else; this update never clears it.
 */
class ShowSearchThisAreaUpdate : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            showSearchThisAreaBtn = true
        )
}
