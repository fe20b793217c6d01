/*
 * Reducer that sets isCardlessTransferCompleted to true and leaves all other state fields as they
 * were.
 */
package com.jaltatix.core.viewmodel.atm

internal class LyftAtmLocatorViewModelSetTransferCompleted : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(isCardlessTransferCompleted = true)
}
