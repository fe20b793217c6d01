/*
 * Reducer that copies the state with isAutoCompleteGoogleMap set to the constructor's flag, so one
 * class can turn it on or off.
 */
package com.jaltatix.core.viewmodel.atm

class UpdateIsAutoCompleteGoogleMapStateUpdate(private val isAutoComplete: Boolean) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            isAutoCompleteGoogleMap = isAutoComplete
        )
}
