/*
 * Replaces the state's ATM list with an empty one and keeps every other field, loading flags
 * included.
 */
package com.jaltatix.core.viewmodel.atm

/**
 * Sets an empty ATM list.
 */
internal object LyftAtmLocatorViewModelLoadCardlessAtmsEmptyReducer :
    (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            atmList = emptyList()
        )
}
