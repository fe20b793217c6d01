/*
 * Exposes an upstream flow of cardless ATM batches as a flow of AtmLocation lists sorted by
 * distance. Each collect call starts its own upstream collection through a fresh
 * CardlessAtmMapCollector, which does the mapping and sorting.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardlessAtmMapFlow(
    private val upstream: Flow<List<CardlessCashDepositAtmLocation>>,
    private val locationInlined: LatLng,
) : Flow<List<AtmLocation>> {
    override suspend fun collect(collector: FlowCollector<List<AtmLocation>>) {
        upstream.collect(
            CardlessAtmMapCollector(
                thisUnsafeFlow = collector,
                locationInlined = locationInlined,
            )
        )
    }
}
