/*
 * Turns an upstream flow of cardless cash deposit ATM lists into a flow of AtmLocation lists
 * sorted by distance from location.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessCashDepositAtmLocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LyftAtmLocatorViewModelLoadCardlessAtmsFlow(
    private val upstream: Flow<List<CardlessCashDepositAtmLocation>>,
    private val location: LatLng
) : Flow<List<AtmLocation>> {

    override suspend fun collect(collector: FlowCollector<List<AtmLocation>>) {
        // Each collect call starts a new upstream collection with a new collector, and converts
        // and sorts every emission in the collecting coroutine.
        upstream.collect(
            LyftAtmLocatorViewModelLoadCardlessAtmsCollector(
                collector,
                location
            )
        )
    }
}
