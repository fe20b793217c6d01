/*
 * Reducer that turns the general isLoading flag on and leaves the other state fields unchanged.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelSetLoadingTrue : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isLoading = true)
}
