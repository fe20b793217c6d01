/*
 * A state reducer that sets onlyLowFeeAtms to the given value; copy carries every other field over
 * unchanged.
 */
package com.jaltatix.core.viewmodel.atm

class SetOnlyLowFeeAtmFilterUpdate(val value: Boolean) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            onlyLowFeeAtms = value
        )
    }
}
