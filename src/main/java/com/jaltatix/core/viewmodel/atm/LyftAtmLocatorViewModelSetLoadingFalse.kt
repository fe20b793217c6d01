/*
 * Reducer that turns the general isLoading flag off and leaves the other state fields unchanged.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelSetLoadingFalse : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isLoading = false)
}
