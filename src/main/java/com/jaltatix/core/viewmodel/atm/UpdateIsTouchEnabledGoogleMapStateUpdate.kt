/*
 * Reducer that copies the state with isTouchEnabledGoogleMap set to the constructor's flag, so one
 * class can turn it on or off.
 */
package com.jaltatix.core.viewmodel.atm

class UpdateIsTouchEnabledGoogleMapStateUpdate(private val isTouchedEnabled: Boolean) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            isTouchEnabledGoogleMap = isTouchedEnabled
        )
}
