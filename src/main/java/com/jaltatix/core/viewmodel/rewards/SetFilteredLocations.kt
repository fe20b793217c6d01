/*
 * Transform that replaces filteredLocations with the list given at construction. The list is
 * stored as passed; no filtering or sorting happens here.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation

class SetFilteredLocations (private val locations: List<AtmLocation>): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(filteredLocations = locations)
    }
}
