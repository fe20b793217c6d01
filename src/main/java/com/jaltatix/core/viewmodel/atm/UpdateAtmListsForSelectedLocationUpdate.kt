/*
 * Reducer that replaces the state's ATM location list; a null list is stored as null, not turned
 * into an empty list.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

class UpdateAtmListsForSelectedLocationUpdate(private val locations: List<AtmLocation>?) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            atmLocations = locations
        )
}
