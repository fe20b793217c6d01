/*
 * Outcomes of the ATM locator flow: a fetched position, a position to list ATMs around, the ATMs
 * found there, general or cardless ATM failures, and a return to login.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation

sealed class LyfAtmLocatorEvent {
    data class GetCurrentLocationSuccessfullyFetched(val latLng: LatLng) : LyfAtmLocatorEvent()
    data class SetAtmList(val latLng: LatLng) : LyfAtmLocatorEvent()
    data class LoadLocations(val latLng: LatLng, val atms: List<AtmLocation>) : LyfAtmLocatorEvent()
    data class OnError(val throwable: Throwable) : LyfAtmLocatorEvent()
    data class OnCardLessATMsError(val throwable: Throwable) : LyfAtmLocatorEvent()
    object GoToLogin : LyfAtmLocatorEvent()
}
