/*
 * Turns an upstream flow of ATM batches into a flow of AtmLocation lists sorted by distance from
 * locationInlined. Nothing runs until collect is called; each call wraps the given collector in a
 * new CashDepositAtmMapCollector and suspends until upstream completes.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashDepositAtmMapFlow(
    private val upstream: Flow<List<CardlessCashDepositAtmLocation>>,
    private val locationInlined: LatLng,
) : Flow<List<AtmLocation>> {
    override suspend fun collect(collector: FlowCollector<List<AtmLocation>>) {
        upstream.collect(
            CashDepositAtmMapCollector(
                thisUnsafeFlow = collector,
                locationInlined = locationInlined,
            )
        )
    }
}
