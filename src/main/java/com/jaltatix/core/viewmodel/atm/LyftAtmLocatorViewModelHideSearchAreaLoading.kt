/*
 * Reducer that clears the search-this-area loading flag and leaves every other state field as it
 * was.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelHideSearchAreaLoading : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isSearchThisAreaLoading = false)
}
