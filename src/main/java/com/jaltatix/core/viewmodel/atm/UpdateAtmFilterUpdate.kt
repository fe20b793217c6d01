package com.jaltatix.core.viewmodel.atm

/**
 * Replaces the whole filter; all other state fields carry over through copy.
 */
class UpdateAtmFilterUpdate(private val atmFilter: ATMFilters) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            atmFilter = atmFilter
        )
}
