/*
 * Reducer built with a location list that replaces filteredLocations in the state copy;
 * nearestAtmLocations and every other field stay as they were.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation

internal class SetFilteredLocationsState(
    private val locations: List<AtmLocation>,
) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            filteredLocations = locations,
        )
    }
}
