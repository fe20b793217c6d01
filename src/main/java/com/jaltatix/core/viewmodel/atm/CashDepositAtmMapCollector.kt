/*
 * Sits between an upstream flow of ATM batches and a downstream collector. Every incoming batch
 * becomes one converted, distance-sorted list, emitted downstream in arrival order.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation
import com.jaltatix.api.client.model.toAtmLocation
import kotlinx.coroutines.flow.FlowCollector

// Converts each upstream batch to ATM locations sorted by distance from the given location.
internal class CashDepositAtmMapCollector(
    private val thisUnsafeFlow: FlowCollector<List<AtmLocation>>,
    private val locationInlined: LatLng,
) : FlowCollector<List<CardlessCashDepositAtmLocation>> {
    private val distanceComparator = CashDepositAtmDistanceComparator(locationInlined = locationInlined)
    override suspend fun emit(value: List<CardlessCashDepositAtmLocation>) {
        // sortedWith is stable, so ATMs at equal distance keep their upstream order.
        val atms = value.map { it.toAtmLocation() }.sortedWith(distanceComparator)
        thisUnsafeFlow.emit(value = atms)
    }
}
