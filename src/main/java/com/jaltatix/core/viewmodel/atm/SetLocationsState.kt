/*
 * Reducer holding a location list that replaces nearestAtmLocations in the state copy, while
 * filteredLocations, set by SetFilteredLocationsState, stays untouched.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

internal class SetLocationsState(
    private val locations: List<AtmLocation>,
) :
    (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            nearestAtmLocations = locations,
        )
    }
}
