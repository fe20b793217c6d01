package com.jaltatix.core.viewmodel.atm

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlin.math.roundToInt

/**
 * ViewModel for the ATM locator
 * @param apiService - [ApiService] to fetch ATM locations and other related data
 * @param preferenceService - [PreferenceService] to fetch permissions status and other stored data from shared prefs
 * @param locationService - [LocationService] to fetch current user's location
 * @param dispatchers - [DispatcherProvider] dispatchers for coroutines
 * @param featureFlagService - [FeatureFlagService] to check whether cardless withdrawal is enabled
 * @param firebase - [FirebaseInstallations] to get the installation id for cardless transfers
 */
class AtmLocatorViewModel constructor(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val locationService: LocationService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
    private val firebase: FirebaseInstallations,
) : MviBaseViewModel<AtmLocatorViewModelState, AtmLocatorEvent>(AtmLocatorViewModelState()) {

    companion object {
        const val TAG = "AtmLocatorViewModel"
        private const val DEFAULT_RADIUS_FOR_UBER_PRO = 3
        private const val SCALE_KILOMETERS_COEFFICIENT = 0.001 // Scale down the meters to kilometers
        const val DEFAULT_RADIUS = 4
    }
    init {
        locationService.locationFlow
            .onEach { latLng ->
                if (state.value.currentLatLng == latLng) return@onEach

                setState { current -> current.copy(currentLatLng = latLng) }
                sendEvent(
                    AtmLocatorEvent.CurrentLocation(
                        latLng
                    )
                )
            }
            .catch { exception ->
                sendEvent(AtmLocatorEvent.AtmLocatorError(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

        // Runs on every atmFilter change. FREE gives onlyFreeAtm = true, and every other filter
        // resets it to false.
        this.collectStateProperty({ it.atmFilter }) { atmFilter ->
            val onlyFreeAtm = atmFilter == ATMFilters.FREE
            setOnlyFreeAtmFilter(onlyFreeAtm)
        }
        // The cardless flag is read once, at construction. Later flag changes are not picked up by
        // this instance.
        updateState {
            it.copy(
                isCardlessWithdrawlFeatureEnabled = featureFlagService.isFeatureFlagActive(
                    FeatureFlag.CARDLESS_WITHDRAWL
                )
            )
        }
    }
    private fun resetLocationSelectionList() {
        for (location in state.value.allLocations) {
            location.isMarkerGotSelected = false
        }
    }

     /**
      * Markers are appended to the list inside the current state without emitting a new state.
      * resetAtmList() is the only place that empties it.
      */
     fun addLocationMarker(atmLocation: AtmLocation, marker: Marker) {
        state.value.atmList.add(Pair(atmLocation, marker))
    }

    /**
     * Apply the free ATM filter if requested, then sort the ATM list by distance
     * and publish it
     *
     * @param isFreeATM keep only free ATMs
     * @param allLocations ATMs to filter
     * @param currentLatLng location used to sort by distance
     * @param sourceLatLng pickup location to exclude in the Uber Pro flow
     */
    fun applyFilter(
        isFreeATM: Boolean,
        allLocations: List<AtmLocation>? = state.value.allLocations,
        currentLatLng: LatLng? = state.value.currentLatLng,
        sourceLatLng: LatLng? = state.value.sourceSearchLocation,
    ) {
        // A null location list becomes an empty list, so the published list is never null.
        val locations = if (isFreeATM) allLocations?.filter { it.isFree } else allLocations
        val listOfLocations = locations?.toMutableList() ?: mutableListOf()

        // The pickup point is matched by exact coordinate equality. An ATM that is only a few
        // metres off is kept.
        if (state.value.isForUberPro && sourceLatLng != null) {
            // exclude the pickup location from the dropoff location list
            listOfLocations.removeAll {
                it.latitude == sourceLatLng.latitude && it.longitude == sourceLatLng.longitude
            }
        }
        // Sort the data based on distance
        if (listOfLocations.size > 1) {
            // When currentLatLng is null every distance stays 0. sortBy is stable, so the list
            // keeps its incoming order.
            listOfLocations.sortBy { atm ->
                val distance = FloatArray(1)
                if (currentLatLng != null) {
                    Location.distanceBetween(
                        currentLatLng.latitude,
                        currentLatLng.longitude,
                        atm.latitude,
                        atm.longitude,
                        distance
                    )
                }
                distance[0]
            }
        }
        // Uber Pro results go to uberProLocations and leave filteredLocations untouched, and the
        // reverse for the normal flow.
        if (state.value.isForUberPro) {
            updateState { current -> current.copy(uberAtmLocations = listOfLocations) }
        } else {
            updateState { current -> current.copy(currentLocations = listOfLocations) }
        }

    }

    /**
     * Get ATM capabilities and fees of selected ATM location
     * @param atmLocation selected ATM
     * @param location location the ATM details are opened for
     */
    fun getAtmCapabilitiesAndFees(atmLocation: AtmLocation, location: LatLng) {
        // Only an event is sent, with no network call. The fee comes from atmLocation.feeAmt.
        val atmLocatorEvent =
            AtmLocatorEvent.OpenAtmDetails(
                atmLocation,
                location,
                state.value.atmFilter,
                atmLocation.feeAmt
            )

        sendEvent(atmLocatorEvent)
    }

    fun getCurrentLatLng() = state.value.currentLatLng
    fun getKey() = preferenceService.googlePlacesKey.orEmpty()

    fun getListAdapter(): RecyclerViewAdapterImpl<Any> {
        return state.value.atmListAdapter
    }

    /**
     * Returns null when no marker matches. The first pair wins if an id was added twice.
     */
    fun getLocationBasedOnMarket(markerId: String) =
        state.value.atmList.firstOrNull { it.second.id == markerId }

    // Check if there is an existing transfer
    fun getOutstandingCardlessAtmTransfer() {
        // failures while getting the installation id are ignored
        viewModelScope.launch(dispatchers.io + CoroutineExceptionHandler { _, _ -> }) {
            // If await() throws, the empty handler swallows it, so no error event reaches the UI.
            val installationId = firebase.id.await()
            installationId?.let { id ->
                apiService.getCardlessOutstandingTransfer(id)
                    .onStart {
                        setState { current -> current.copy(shouldAnimate = true) }
                    }
                    .onCompletion {
                        setState { current -> current.copy(shouldAnimate = false) }
                    }
                    .onEach { app ->
                        setState { current -> current.copy(userHasOutstandingCardlessAtmTransfer = app.data != null) }
                    }
                    .catch { cause ->
                        sendEvent(AtmLocatorEvent.AtmLocatorError(cause))
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }
    }

    fun hideSearchThisArea() {
        updateState { current -> current.copy(showSearchThisArea = false) }
    }

    fun isLocationPermissionsRequested() = preferenceService.isLocationPermissionsRequested

    /**
     * Reload ATM at new map location coordinate and radius.
     * 1. Enable touch on the map
     * 2. Load new ATM's if map (not Google Places search) is current selected
     * */
    fun loadATMsForCurrentLocation(
        mapVisibleRadius: Double,
        isAutoCompleteGoogleMapEnabled: Boolean = state.value.isAutoCompleteGoogleMapEnabled,
        currentLocation: LatLng? = getCurrentLatLng(),
    ) {
        // Touch is re-enabled even when the conditions below skip the load.
        updateIsTouchEnabledGoogleMapState(true)
        if (!isAutoCompleteGoogleMapEnabled && currentLocation != null) {
            // Example: a 2600 m visible radius scales to 2.6 and rounds to 3 km. loadAtmAsync then
            // raises anything at or below 3 to 4 km.
            loadAtm(
                location = currentLocation,
                radius = scaleRadius(mapVisibleRadius),
            )
        }
    }

    /**
     * Load ATM based on radius and map location coordinate
     * */
    fun loadAtm(
        location: LatLng,
        radius: Int = DEFAULT_RADIUS,
    ) {
        // CARDLESS and CASH_DEPOSIT ignore radius. Their results go only to allLocations, without
        // applyFilter.
        viewModelScope.launch {
            when (state.value.atmFilter) {
                ATMFilters.CARDLESS -> loadCardlessATMs(location)
                ATMFilters.CASH_DEPOSIT -> loadCashDepositATMs(location)
                else -> loadAtmAsync(location, radius)
            }
        }
    }

    /**
     * Load ATM based on radius and map location coordinate as Flow
     * */
    internal fun loadAtmAsync(
        location: LatLng,
        radius: Int,
    ) {
        // check the radius and for when it's uber pro flow
        // make sure to set the radius based on the value what we need
        val updatedRadius = if (radius <= DEFAULT_RADIUS_FOR_UBER_PRO) DEFAULT_RADIUS else radius
        // A radius of 3 or less is replaced by DEFAULT_RADIUS. For example, 2 becomes 4, while 5
        // stays 5.
        apiService.getATMsFlow(location.latitude, location.longitude, updatedRadius)
            .onStart {
                // show loader only for Normal ATM flow
                setState { current -> current.copy(shouldAnimate = !current.isForUberPro) }
            }
            .onCompletion {
                setState { current -> current.copy(shouldAnimate = false) }
            }
            .onEach { list ->
                setState { current ->
                    current.copy(
                        allLocations = list.toMutableList(),
                        sourceSearchLocation = if (current.isForUberPro) location else current.sourceSearchLocation
                    )
                }

                // In Uber Pro the loaded point is treated as the pickup and excluded. Sorting uses
                // the stored currentLatLng.
                if (state.value.isForUberPro) {
                    applyFilter(
                        state.value.onlyFreeAtm,
                        sourceLatLng = location
                    )
                } else {
                    // The normal flow sorts by the searched point rather than the user's own
                    // location.
                    applyFilter(
                        state.value.onlyFreeAtm,
                        currentLatLng = location
                    )
                }
            }
            .catch { cause ->
                sendEvent(AtmLocatorEvent.AtmLocatorError(cause))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun loadCardlessATMs(location: LatLng) {
        this.apiService.getCardlessATMs(location.latitude, location.longitude)
            .onStart {
                setState { current -> current.copy(shouldAnimate = true) }
            }.onCompletion {
                setState { current -> current.copy(shouldAnimate = false) }
            }.map { cardlessAtms ->
                // nearest ATMs first
                cardlessAtms.sortedBy { atm ->
                    val distance = FloatArray(1)
                    // Distance is measured from the queried location. sortedBy keeps ties in
                    // server order.
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        atm.latitude,
                        atm.longitude,
                        distance
                    )
                    distance[0]
                }
            }.onEach { cardlessAtms ->
                setState { current -> current.copy(allLocations = cardlessAtms.toMutableList()) }
            }.catch { cause ->
                sendEvent(AtmLocatorEvent.AtmLocatorError(cause))
                // onCompletion sits upstream of catch and also runs on failure, so loading is
                // cleared either way.
                setState { current -> current.copy(shouldAnimate = false) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun loadCashDepositATMs(location: LatLng) {
        this.apiService.getCashDepositATMs(location.latitude, location.longitude)
            .onStart {
                setState { current -> current.copy(shouldAnimate = true) }
            }.onCompletion {
                setState { current -> current.copy(shouldAnimate = false) }
            }.map { depositAtms ->
                // nearest ATMs first
                depositAtms.sortedBy { atm ->
                    val distance = FloatArray(1)
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        atm.latitude,
                        atm.longitude,
                        distance
                    )
                    distance[0]
                }
            }.onEach { depositAtms ->
                setState { current -> current.copy(allLocations = depositAtms.toMutableList()) }
            }.catch { cause ->
                sendEvent(AtmLocatorEvent.AtmLocatorError(cause))
                setState { current -> current.copy(shouldAnimate = false) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun logout() {
        viewModelScope.launch(dispatchers.io) {
            // shouldLogin is set only after logout returns.
            apiService.logout()
            setState { current -> current.copy(shouldLogin = true) }
        }
    }

    fun resetAtmList() {
        state.value.atmList.clear()
    }

    /**
     * We only get radius in meters hence convert meters into kilometers.
     * 1000 meters : 1 km
     * x meters: y km
     *
     * x*1 = 1000*y =>x = 1000*y => y = x/1000 = x*0.001 (x meters have y kilometers)
     *
     * @param radius to be scaled before calling ATM
     * */
    internal fun scaleRadius(radius: Double) =
        (radius * SCALE_KILOMETERS_COEFFICIENT).roundToInt()

    fun setDelegateAdapter(addDelegate: RecyclerViewAdapterDelegate<Any>) {
        // Each call adds another delegate to the same shared adapter.
        state.value.atmListAdapter.delegatesManager.addDelegate(addDelegate)
    }

    fun setLocationPermissionsRequested(value: Boolean) {
        preferenceService.isLocationPermissionsRequested = value
    }

    fun setOnlyFreeAtmFilter(onlyFreeAtm: Boolean) {
        updateState { current -> current.copy(onlyFreeAtm = onlyFreeAtm) }
    }

    fun showSearchThisArea() {
        updateState { current -> current.copy(showSearchThisArea = true) }
    }

    fun updateATMFilter(atmFilter: ATMFilters) {
        updateState { current -> current.copy(atmFilter = atmFilter) }
    }

    /**
     * @param latitude latitude of the selected ATM
     * @param longitude longitude of the selected ATM
     */
    fun updateAtmListsForSelectedLocation(latitude: Double, longitude: Double) {
        // Clearing every flag first keeps at most one location marked as selected.
        resetLocationSelectionList()
        // The coordinates must match an entry exactly. Nothing is selected if none does.
        val selectedLocation =
            state.value.allLocations?.firstOrNull { it.latitude == latitude && it.longitude == longitude }

        selectedLocation?.isMarkerGotSelected = true

        // The selection flag lives on the AtmLocation objects themselves, and the same list is
        // stored back.
        val allLocations = state.value.allLocations
        updateState { current -> current.copy(allLocations = allLocations) }
    }

    fun updateCurrentLocation() {
        // The fetched position arrives through locationFlow, which is collected in init.
        locationService.fetchLocation()
    }

    fun updateForUberPro() {
        updateState { current -> current.copy(isForUberPro = true) }
    }

    fun updateIsAutoCompleteGoogleMapState(isAutoComplete: Boolean) {
        updateState { current -> current.copy(isAutoCompleteGoogleMapEnabled = isAutoComplete) }
    }

    fun updateIsTouchEnabledGoogleMapState(isTouchedEnabled: Boolean) {
        updateState { current -> current.copy(isTouchEnabledGoogleMapEnabled = isTouchedEnabled) }
    }

    fun updateLocationsAutofill(locations: List<AutocompleteResult>) {
        // The previous list is emptied in place before being replaced by a copy of the new
        // results.
        state.value.locationAutofill.clear()
        updateState { current -> current.copy(locationAutofill = locations.toMutableList()) }
    }

    /**
     * No CurrentLocation event is sent here. A later identical value from locationFlow is also
     * skipped by the guard in init.
     */
    fun updateCurrentLocation(location: LatLng) {
        updateState { current -> current.copy(currentLatLng = location) }
    }
}
