/*
 * Turns each list of cash deposit ATM locations from upstream into AtmLocation rows ordered
 * nearest first, and passes that list to the downstream collector.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation
import com.jaltatix.api.client.model.toAtmLocation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted list to [AtmLocation]s sorted by distance from [location].
 */
class LyftAtmLocatorViewModelLoadCashDepositAtmsCollector<T>(
    private val downstream: FlowCollector<List<AtmLocation>>,
    private val location: LatLng
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit lists of CardlessCashDepositAtmLocation, because the cast does not
        // check the element type.
        val atms = (value as List<CardlessCashDepositAtmLocation>).map { atm ->
            atm.toAtmLocation()
        }.sortedWith(
            LyftAtmLocatorViewModelLoadCashDepositAtmsDistanceComparator(
                location
            )
        )
        // Each upstream emission sends exactly one sorted list downstream, and an empty input
        // sends an empty list.
        downstream.emit(atms)
    }
}
