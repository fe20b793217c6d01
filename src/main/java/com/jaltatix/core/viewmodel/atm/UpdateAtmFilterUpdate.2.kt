package com.jaltatix.core.viewmodel.atm

/**
 * Replaces atmFilter only; the boolean fee flags keep their current values.
 */
class UpdateAtmFilterUpdate(val atmFilter: ATMFilters) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(p1: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return p1.copy(
            atmFilter = atmFilter
        )
    }
}
