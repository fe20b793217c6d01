/*
 * Holds the read-only view state of an ATM locator screen. Every field has a default, so a
 * no-argument constructor yields the starting state: no location known, empty ATM lists, no
 * filter, and lastRadius of 4. Updates derive new states with copy.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.viewmodel.MviBaseViewState

data class LyftAtmLocatorViewModelState(
    val onlyFreeAtms: Boolean = false,
    val isAnimating: Boolean = false,
    val lastRadius : Int = 4,
    val fixedLocation: LatLng? = null,
    val deviceLocation: LatLng? = null,
    val allAtms: List<AtmLocation> = emptyList(),
    val atmFilter: ATMFilters = ATMFilters.NONE,
    val showSearchThisArea: Boolean = true,
    val userHasOutstandingCardLessAtmTransfer: Boolean = false,
    val onlyLowFeeAtms: Boolean = false,
    val mapLocation: LatLng? = null,
    val isLocationButtonEnabled : Boolean = true,
    val isLoading: Boolean = false,
    val atmLocations: List<AtmLocation> = emptyList(),
) : MviBaseViewState
