/*
 * Transform that stores the given list in filteredLocations. The list keeps the order it was
 * passed in; no sorting is done here.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation

class SetSortedLocations(private val sortedLocations: List<AtmLocation>): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(filteredLocations = sortedLocations)
    }
}
