/*
 * Stores a map coordinate into state; each instance always writes the same LatLng it was built
 * with.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

/**
 * Set mapped LatLng position
 */
class SetMappedLatLngState(
    private val latLng: LatLng
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(mappedLatLng = latLng)
    }
}
