package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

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
     * Defaults to a bare Throwable with no message when no cause is supplied.
     */
    data class RewardsMapError(val exception: Throwable = Throwable()) : RewardsMapEvent()
} // RewardsMapEvent
