/*
 * A state reducer that sets onlyFreeAtms to the given value; copy carries every other field over
 * unchanged.
 */
package com.jaltatix.core.viewmodel.atm

class SetOnlyFreeAtmFilterUpdate(val value: Boolean) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            onlyFreeAtms = value
        )
    }
}
