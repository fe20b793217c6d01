/*
 * Transform that sets filteredLocations from a Ref.ObjectRef. It reads element only when invoked,
 * so the list stored is whatever the ref holds at that moment, even if it was assigned after
 * construction.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import kotlin.jvm.internal.Ref

class SetLocationsFromRef(private val locations: Ref.ObjectRef<List<AtmLocation>>): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(filteredLocations = locations.element)
    }
}
