/*
 * Reducer that turns the general isLoading flag on, which gives the same result as the
 * set-loading-true reducer.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelLoadAtmLoading : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isLoading = true)
}
