/*
 * Outcomes an ATM locator screen reacts to: the current position, a failure, or an ATM whose
 * details should open.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation

sealed class AtmLocatorEvent {
    data class CurrentLocation(val latLng: LatLng?) : AtmLocatorEvent()
    data class AtmLocatorError(val exception: Throwable) : AtmLocatorEvent()
    /**
     * Also carries the filter in use and a fee, which can be null.
     */
    data class OpenAtmDetails(
        val atmLocation: AtmLocation,
        val location: LatLng,
        val atmFilter: ATMFilters,
        val fee: Double?,
    ) : AtmLocatorEvent()
}
