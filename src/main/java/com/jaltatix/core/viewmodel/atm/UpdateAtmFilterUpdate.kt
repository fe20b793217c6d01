/*
 * Reducers that put an ATMFilters value into the locator state by returning a copy with only
 * atmFilter replaced. The filter is fixed when the reducer is built, so each instance always
 * applies that same filter.
 */
package com.jaltatix.core.viewmodel.atm

class UpdateAtmFilterUpdate(private val atmFilter: ATMFilters) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            atmFilter = atmFilter
        )
}

/**
 * Same replacement for the other state type, except that atmFilter is a public property here.
 */
class LyftUpdateAtmFilterUpdate(val atmFilter: ATMFilters) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            atmFilter = atmFilter
        )
    }
}
