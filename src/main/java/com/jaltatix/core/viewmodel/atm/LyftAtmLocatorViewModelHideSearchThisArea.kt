/*
 * Reducer that hides the search-this-area prompt by setting showSearchThisArea to false, with
 * other fields unchanged.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelHideSearchThisArea : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(showSearchThisArea = false)
}
