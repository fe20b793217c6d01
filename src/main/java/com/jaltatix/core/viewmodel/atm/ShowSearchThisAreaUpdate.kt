/*
 * Reducers that turn on the search-this-area flag: each returns a copy of the old state with
 * showSearchThisArea set to true and every other field unchanged.
 */
package com.jaltatix.core.viewmodel.atm

class ShowSearchThisAreaUpdate : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            showSearchThisArea = true
        )
}

/**
 * A singleton with no fields, so one instance serves every call; it makes the same flag change for
 * the other locator state type.
 */
object LyftShowSearchThisAreaUpdate : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            showSearchThisArea = true
        )
    }
}
