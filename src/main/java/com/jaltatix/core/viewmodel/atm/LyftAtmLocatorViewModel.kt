/*
 * Drives an ATM locator screen: device locations, filter choices and map movement go in, and ATM
 * lists, a loading flag and UI events come out. Each non-null device location sets both
 * `fixedLocation` and `mapLocation`. Any change to `atmFilter` reloads through `loadAtm`, which
 * picks one of three API flows by that filter. The list is fetched around `fixedLocation`, so the
 * filter setters do nothing until a location has arrived. A separate collector compares
 * `mapLocation` with `fixedLocation` to decide whether the "search this area" prompt shows.
 */
package com.jaltatix.core.viewmodel.atm

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.extensions.isSameLocationWithinPrecision
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.distanceFrom
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LyftAtmLocatorViewModel(
    private val locationService: LocationService,
    private val api: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
    private val firebase: FirebaseInstallations,
) : MviBaseViewModel<LyftAtmLocatorViewModelState, LyfAtmLocatorEvent>(
    LyftAtmLocatorViewModelState(),
) {
    companion object {
        /**
         * Floor for the radius sent to the general ATM query, and the default radius for `loadAtm`
         * and `updateLocation`.
         */
        const val DEFAULT_RADIUS = 4
    }

    init {
        // Both events go out before state changes. The two locations are then set to the same
        // value, so the search-this-area collector turns the prompt off.
        locationService
            .getLocationFlow()
            .filterNotNull()
            .onEach { location ->
                sendEvent(LyfAtmLocatorEvent.GetCurrentLocationSuccessfullyFetched(location))
                sendEvent(LyfAtmLocatorEvent.SetAtmList(location))
                setState { copy(fixedLocation = location) }
                setState { copy(mapLocation = location) }
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
        // Every filter change calls the free-ATM setter, passing true only for FREE. Switching to
        // any other filter therefore clears `onlyFreeAtms` and reloads using the new filter.
        collectStateProperty(
            LyftAtmLocatorViewModelState::atmFilter,
            onChange = { atmFilter ->
                setOnlyFreeAtmFilter(atmFilter == ATMFilters.FREE)
            },
        )
        // Offer "search this area" once the map has moved away from the fixed location
        collectStateProperties(
            LyftAtmLocatorViewModelState::mapLocation,
            LyftAtmLocatorViewModelState::fixedLocation,
            action = { (currentLatLng, fixedLatLng) ->
                if (currentLatLng != null && !currentLatLng.isSameLocationWithinPrecision(fixedLatLng)) {
                    updateState { copy(showSearchThisArea = true) }
                } else {
                    // Also reached when the map location is null, so an unknown map position never
                    // offers the prompt.
                    updateState { copy(showSearchThisArea = false) }
                }
            },
        )
    }

    private fun applyFilter(
        isFreeATM: Boolean,
        isLowFeeATM: Boolean,
    ) {
        // FREE wins when both flags are set. For fees [null, 0.0, 2.5], free keeps the first two
        // and low fee keeps only 2.5.
        var atms =
            if (isFreeATM) {
                state.value.allAtms.filter { it.feeAmt == null || it.feeAmt == 0.0 }
            } else if (isLowFeeATM) {
                state.value.allAtms.filter { it.feeAmt != null && it.feeAmt!! > 0.0 }
            } else {
                state.value.allAtms
            }
        // `atmLocations` keeps the filtered list in API order. Only the event payload below is
        // sorted by distance.
        updateState { copy(atmLocations = atms) }
        atms =
            atms.sortedBy { atm ->
                state.value.fixedLocation?.let { atm.distanceFrom(it) }
            }
        // With no fixed location the sort keys are all null, so the order is unchanged and no
        // event is sent.
        state.value.fixedLocation?.let {
            sendEvent(
                LyfAtmLocatorEvent.LoadLocations(it, atms),
            )
        }
    }

    private fun loadAtmAsync(
        location: LatLng,
        radius: Int,
    ) {
        // A requested radius of 2 is sent as 4, while 10 is sent as 10.
        var radiusToSend = radius
        if (radius < DEFAULT_RADIUS) {
            radiusToSend = DEFAULT_RADIUS
        }
        api
            .getATMsFlow(location.latitude, location.longitude, radiusToSend)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach { atms: List<AtmLocation> ->
                setState { copy(allAtms = atms) }
                applyFilter(state.value.onlyFreeAtms, state.value.onlyLowFeeAtms)
                setState { copy(lastRadius = radiusToSend) }
            }.catch {
                // Placed after `onEach`, this also catches failures thrown while filtering.
                // `onCompletion` runs on failure too, so loading is still cleared.
                sendEvent(LyfAtmLocatorEvent.OnError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * A radius below the default falls back to the last one sent: 2 yields `lastRadius`, while 6
     * yields 6.
     */
    private fun getRadius(radius: Int): Int {
        val newRadius = if (radius < DEFAULT_RADIUS) state.value.lastRadius else radius
        return newRadius
    }

    /**
     * Takes no radius and skips the fee flags. Results are sorted by distance from the queried
     * location and stored as both the full and the visible list.
     */
    private fun loadCardlessATMs(location: LatLng) {
        api
            .getCardlessATMs(location.latitude, location.longitude)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.map { atms ->
                atms.sortedBy { it.distanceFrom(location) }
            }.onEach { atms: List<AtmLocation> ->
                setState { copy(allAtms = atms, atmLocations = atms) }
            }.catch {
                // Reports failures with a cardless-specific event, unlike the other loaders.
                sendEvent(LyfAtmLocatorEvent.OnCardLessATMsError(it))
                setState { copy(isLoading = false) }
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Behaves the same as the cardless loader, but reports failures with the generic error event.
     */
    private fun loadCashDepositATMs(location: LatLng) {
        api
            .getCashDepositATMs(location.latitude, location.longitude)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.map { atms ->
                atms.sortedBy { it.distanceFrom(location) }
            }.onEach { atms: List<AtmLocation> ->
                setState { copy(allAtms = atms, atmLocations = atms) }
            }.catch {
                sendEvent(LyfAtmLocatorEvent.OnError(it))
                setState { copy(isLoading = false) }
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun checkIfCardLessWithdrawalEnabled(): Boolean = featureFlagService.isFeatureFlagActive(FeatureFlag.CARDLESS_WITHDRAWL)

    fun getCurrentLocation() {
        locationService.fetchLocation()
    }

    /**
     * Yields an empty string when no key is stored.
     */
    fun getKey(): String = preferences.googlePlacesKey.orEmpty()

    fun getOutstandingCardLessAtmTransfer() {
        // The handler ignores failures, so an installation-id error ends this coroutine without
        // any event. The inner flow runs as its own job in `viewModelScope`.
        viewModelScope.launch(dispatchers.io + CoroutineExceptionHandler { _, _ -> }) {
            val installationId = firebase.id.await()
            installationId?.let {
                api
                    .getCardlessOutstandingTransfer(it)
                    .onStart {
                        setState { copy(isLoading = true) }
                    }.onCompletion {
                        setState { copy(isLoading = false) }
                    }.onEach { transfer ->
                        setState { copy(userHasOutstandingCardLessAtmTransfer = transfer.data != null) }
                    }.catch {
                        sendEvent(LyfAtmLocatorEvent.OnError(it))
                    }.flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }
    }

    fun hideSearchThisArea() {
        updateState { copy(showSearchThisArea = false) }
    }

    fun loadAtm(
        location: LatLng,
        radius: Int = DEFAULT_RADIUS,
    ) {
        // Each branch launches its own flow, so this returns at once. Filter values not listed
        // here load nothing.
        viewModelScope.launch {
            when (state.value.atmFilter) {
                ATMFilters.CARDLESS -> loadCardlessATMs(location)
                ATMFilters.CASH_DEPOSIT -> loadCashDepositATMs(location)
                ATMFilters.NONE, ATMFilters.FREE, ATMFilters.LOW_FEE -> loadAtmAsync(location, radius)
                else -> {
                }
            }
        }
    }

    fun logout() {
        // If `api.logout` throws, the navigation event is never sent.
        viewModelScope.launch(dispatchers.io) {
            api.logout()
            sendEvent(LyfAtmLocatorEvent.GoToLogin)
        }
    }

    fun mapIsReady() {
        // The resulting location arrives through the location collector set up in `init`.
        getCurrentLocation()
    }

    fun setMapLocation(latLng: LatLng) {
        updateState { copy(mapLocation = latLng) }
    }

    suspend fun setOnlyFreeAtmFilter(value: Boolean) {
        // Returns before touching the flag when no fixed location exists yet.
        val sourceLocation = state.value.fixedLocation ?: return
        setState { copy(onlyFreeAtms = value) }
        loadAtm(sourceLocation)
    }

    suspend fun setOnlyLowFeeAtmFilter(value: Boolean) {
        val sourceLocation = state.value.fixedLocation ?: return
        setState { copy(onlyLowFeeAtms = value) }
        loadAtm(sourceLocation)
    }

    fun showSearchThisArea() {
        updateState { copy(showSearchThisArea = true) }
    }

    suspend fun updateATMFilter(atmFilter: ATMFilters) {
        // Only stores the filter; the reload comes from the `atmFilter` collector in `init`.
        setState { copy(atmFilter = atmFilter) }
    }

    fun updateLocation(
        location: LatLng,
        radius: Int = DEFAULT_RADIUS,
    ) {
        // Leaves `mapLocation` as it is, so the prompt stays up while the map is away from this
        // point.
        updateState { copy(fixedLocation = location) }
        loadAtm(location, radius)
    }

    fun updateLocationFromAutoComplete(location: LatLng) {
        // Setting both locations together hides the prompt. The reload then uses the default
        // radius.
        updateState { copy(fixedLocation = location, mapLocation = location) }
        loadAtm(location)
    }
}
