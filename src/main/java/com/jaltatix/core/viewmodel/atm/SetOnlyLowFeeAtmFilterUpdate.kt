package com.jaltatix.core.viewmodel.atm

/**
 * Sets onlyLowFeeAtms without touching onlyFreeAtms or atmFilter; the flags stay independent.
 */
class SetOnlyLowFeeAtmFilterUpdate(val value: Boolean) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(p1: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return p1.copy(
            onlyLowFeeAtms = value
        )
    }
}
