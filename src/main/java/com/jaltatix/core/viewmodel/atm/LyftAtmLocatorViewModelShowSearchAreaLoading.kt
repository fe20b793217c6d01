/*
 * Reducer that turns the search-this-area loading flag on and leaves every other state field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelShowSearchAreaLoading : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isSearchThisAreaLoading = true)
}
