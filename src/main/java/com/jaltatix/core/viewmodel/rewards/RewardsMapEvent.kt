package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation

/**
 * Rewards map event
 */
sealed class RewardsMapEvent {
    /**
     * Get current location successfully fetched
     */
    data class GetCurrentLocationSuccessfullyFetched(
        val latLng: LatLng
    ) : RewardsMapEvent()
    object EmptyReward : RewardsMapEvent()
    /**
     * The loaded locations to put on the map, with the tier percentage they were loaded at
     */
    class SetCurrentMap(val atmLocations: Array<AtmLocation>, val tierPercent: Double) : RewardsMapEvent()
    /**
     * Defaults to a bare Throwable with no message when no cause is supplied.
     */
    data class RewardsMapError(val exception: Throwable = Throwable()) : RewardsMapEvent()
} // RewardsMapEvent
