package com.jaltatix.core.viewmodel.atm

/**
 * Holds no data, so a single object serves; this update only ever sets the flag to true.
 */
object ShowSearchThisAreaUpdate : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(p1: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return p1.copy(
            showSearchThisArea = true
        )
    }
}
