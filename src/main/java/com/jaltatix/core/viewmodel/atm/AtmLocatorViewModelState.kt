/*
 * Holds the ATM locator screen's view state as one data class implementing MviBaseViewState,
 * covering map flags, user location, ATM lists with their markers, the list adapter, the active
 * filter and autocomplete results.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * Defaults give the initial state: only showSearchThisArea and isToFetchAtmsForMyLocation start
 * true. Because copy() is shallow, copies share the same atmList, locationAutofill and
 * atmListAdapter instances, so mutating them changes every copy.
 */
data class AtmLocatorViewModelState(
    val shouldAnimate: Boolean = false,
    val shouldLogin: Boolean = false,
    val onlyFreeAtm: Boolean = false,
    val currentLatLng: LatLng? = null,
    val allLocations: List<AtmLocation> = emptyList(),
    val currentLocations: List<AtmLocation> = emptyList(),
    val isAutoCompleteGoogleMapEnabled: Boolean = false,
    val isTouchEnabledGoogleMapEnabled: Boolean = false,
    val atmList: MutableList<Pair<AtmLocation, Marker>> = arrayListOf(),
    val atmListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val atmFilter: ATMFilters = ATMFilters.NONE,
    val userHasOutstandingCardlessAtmTransfer: Boolean = false,
    val showSearchThisArea: Boolean = true,
   val isCardlessWithdrawlFeatureEnabled: Boolean = false,
    val isForUberPro: Boolean = false,
    val uberAtmLocations: List<AtmLocation>? = emptyList(),
    val isToFetchAtmsForMyLocation: Boolean = true,
    val locationAutofill: MutableList<AutocompleteResult> = arrayListOf(),
    val sourceSearchLocation: LatLng? = null
) : MviBaseViewState
