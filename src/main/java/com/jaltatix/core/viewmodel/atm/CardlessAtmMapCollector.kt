/*
 * Receives each batch of cardless cash deposit ATM locations from upstream, then converts and
 * sorts it. It forwards exactly one list per batch to the wrapped downstream collector.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation
import com.jaltatix.api.client.model.toAtmLocation
import kotlinx.coroutines.flow.FlowCollector

// Converts each upstream batch to ATM locations sorted by distance from the given location.
internal class CardlessAtmMapCollector(
    private val thisUnsafeFlow: FlowCollector<List<AtmLocation>>,
    private val locationInlined: LatLng,
) : FlowCollector<List<CardlessCashDepositAtmLocation>> {
    /**
     * Created once and reused for every batch, because the reference location never changes.
     */
    private val distanceComparator = CardlessAtmDistanceComparator(locationInlined = locationInlined)
    override suspend fun emit(value: List<CardlessCashDepositAtmLocation>) {
        val atms = value.map { atm -> atm.toAtmLocation() }.sortedWith(distanceComparator)
        thisUnsafeFlow.emit(value = atms)
    }
}
