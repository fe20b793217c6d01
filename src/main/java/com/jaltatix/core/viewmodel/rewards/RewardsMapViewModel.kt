/*
 * Runs a rewards map screen. It keeps the device location, the map position, the loaded merchant
 * locations and the filter choices in one MVI state, and tells the UI what to do through events.
 * The init block listens to location updates and state changes, so the first location fix both
 * sets the map position and starts the first merchant load. That load widens or narrows its radius
 * through recursive calls until it settles on a result. It then fills the state, the markers and
 * the list adapter. Filter and sort methods later re-derive lists from allLocations, and markers
 * are registered in merchantList so they can be looked up by marker id.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.extensions.isSameLocationWithinPrecision
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.distanceFrom
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus
import kotlinx.coroutines.launch
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Starts from a default RewardsMapViewModelState. Every later change goes through setState or
 * updateState, except for merchantList, location objects and the adapter, which are changed in
 * place.
 */
class RewardsMapViewModel(
    private val api: ApiService,
    private val preferences: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val locationService: LocationService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<RewardsMapViewModelState, RewardsMapEvent>(
    RewardsMapViewModelState()
) {

    /**
     * The collectors below start as soon as the view model is built, and they run for as long as
     * viewModelScope lives.
     */
    init {
        // Specific Logic for fetching Location Flow
        locationService.locationFlow
            .filterNotNull()
            .onEach { location ->

                if (state.value.myLocation != location) {
                    // Every new device fix updates myLocation. Once currentLatLng is set, later
                    // fixes stop there, so the map position stays where it is.
                    setState { myLocationUpdate(location) }

                    if (state.value.currentLatLng != null) return@onEach

                    // Only the first fix, while currentLatLng is still null, becomes the map
                    // position and is announced. Setting currentLatLng also triggers the
                    // merchant-load collector below.
                    setState { currentLatLngUpdate(location) }
                    sendEvent(
                        RewardsMapEvent.GetCurrentLocationSuccessfullyFetched(
                            location
                        )
                    )
                }


            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

        // Compare the device location with the current map position
        collectStateProperties(
            RewardsMapViewModelState::myLocation,
            RewardsMapViewModelState::currentLatLng
        ) { (myLatLng, currentLatLng) ->
            if (currentLatLng == null ||
                currentLatLng.isSameLocationWithinPrecision(myLatLng)
            ) {
                // A null map position counts as unchanged, so the changed state is only possible
                // once both values exist and differ beyond the precision check.
                updateState { locationUnchangedUpdate }

            } else {
                updateState { locationChangedUpdate }

            }

        }

        // Load merchant locations once a location and the category (the screen's, set after this
        // starts) are known and none are loaded yet.
        collectStateProperties(
            RewardsMapViewModelState::currentLatLng,
            RewardsMapViewModelState::merchantCategory
        ) { (newLatLng, _) ->
            if (newLatLng != null && state.value.allLocations.isNullOrEmpty()) {
                // The allLocations guard means later position or category changes don't reload
                // once locations are present. A null or empty list does allow another load.
                loadMerchantLocations(newLatLng)
            }
        }
    }

    /**
     * Gives the percentage used for ranking and cashback filtering. For example, an upside
     * discount of 0.05 with minTierPercentage 3.0 gives 5 + 3 = 8. An offerAmount of 10 gives 10.
     * Otherwise the truncated minTierPercentage is returned.
     */
    private fun getOfferDiscount(offer: AtmLocation): Int {
        return when {
            // A non-null upsideReward with a null discount still goes through this branch and
            // yields just the minimum tier.
            offer.upsideReward != null -> ((offer.upsideReward?.discount
                ?: 0.0) * 100).toInt() + state.value.minTierPercentage.toInt()

            offer.offerAmount > 0 -> offer.offerAmount
            else -> state.value.minTierPercentage.toInt()
        }
    }

    /**
     * Puts a marker on [map] for each location that has none there yet, and registers it for marker
     * lookups.
     */
    fun addLocations(locations: List<AtmLocation>, map: GoogleMap) {
        // Locations already paired with a marker in merchantList are skipped, so repeated calls
        // add no duplicate markers. If addMarker returns null, the location is left unregistered
        // and will be tried again next call.
        locations.filter { location -> state.value.merchantList.none { it.first == location } }.forEach { location ->
            map.addMarker(
                MarkerOptions().position(LatLng(location.latitude, location.longitude))
                    .title(location.locName).snippet(location.address)
            )?.let { addLocationMarker(location, it) }
        }
    }

    fun addLocationMarker(atmLocation: AtmLocation, marker: Marker) {
        // Appends to the list held in state in place, so no new state is emitted for this.
        state.value.merchantList.add(atmLocation to marker)
    }

    fun applyFilter(isFreeATM: Boolean) {
        // With the free-ATM option, a location is kept only when feeAmt is null or exactly 0.0. A
        // null allLocations stays null all the way to the state update.
        val filteredLocations = if (isFreeATM) {
            state.value.allLocations?.filter {
                val feeAmt = it.feeAmt
                feeAmt == null || feeAmt == 0.0
            }
        } else {
            state.value.allLocations
        }

        // Sorts by distance from the map position. With no map position, every distance is null,
        // compareValues treats the pairs as equal, and the filtered order is kept.
        val sortedLocations = filteredLocations?.sortedWith { location1, location2 ->
            val d1 = state.value.currentLatLng?.let { location1.distanceFrom(it) }
            val d2 = state.value.currentLatLng?.let { location2.distanceFrom(it) }
            compareValues(d1, d2)
        }
        updateState { filteredLocationsUpdate(sortedLocations) }
    }

    fun applyFilterOffer(
        isMaxTierPercent: Boolean,
        minTierPercentage: Double
    ) {

        // A null allLocations becomes an empty list, which ends in the EmptyReward event.
        val filteredLocations = state.value.allLocations.orEmpty()
        val filteredList = filterLocationsByMaxTierPercent(
            minTierPercentage,
            filteredLocations, isMaxTierPercent
        )
        updateState { filteredOfferUpdate(filteredList) }

        if (filteredList.isNotEmpty()) {
            setAtmListData(filteredList)
        } else {
            sendEvent(RewardsMapEvent.EmptyReward)
        }
    }

    /**
     * Rebuilds the visible list from allLocations in stages: type filter, cashback filter, bounds
     * filter, then ordering. The marker registry is cleared first, so the next addLocations call
     * re-registers every location.
     */
    fun applyRewardFilterAndOrder(
        category: UpsideMerchantCategory,
        latLngBounds: LatLngBounds?
    ) {
        resetAtmList()
        val validLatLngBounds = latLngBounds
        var filteredList = state.value.allLocations
            ?.filter { location ->
                when {
                    // Selecting both the upside and convenience-store options behaves the same as
                    // selecting upside alone.
                    state.value.rewardsFilter.filterByUpsideLocations &&
                            state.value.rewardsFilter.filterByConvenienceStore ->
                        location.upsideReward != null
                    state.value.rewardsFilter.filterByUpsideLocations ->
                        location.upsideReward != null
                    state.value.rewardsFilter.filterByConvenienceStore ->
                        location.upsideReward?.convenienceStore != null
                    else -> true
                }
            }
            ?.filter { location ->
                if (state.value.rewardsFilter.filterByCashback) {
                    val locationReward = getOfferDiscount(location)

                    // For restaurant and gas, cashback means at least one cashback entry mentions
                    // Mastercard. For other categories, the location's discount must equal the
                    // truncated filterPercentage: with filterPercentage 8.0, only locations whose
                    // getOfferDiscount returns 8 remain.
                    when (category) {
                        UpsideMerchantCategory.RESTAURANT, UpsideMerchantCategory.GAS -> {
                            location.cashback != null && location.cashback!!.isNotEmpty() &&
                                    location.cashback!!.any { it.contains("Mastercard") }
                        }
                        else -> {
                            locationReward == state.value.filterPercentage.toInt()
                        }
                    }
                } else {
                    true
                }
            }
            ?.filter { location ->
                validLatLngBounds != null &&
                        validLatLngBounds.contains(LatLng(location.latitude, location.longitude))
            }

        // sortedBy puts null distances first, which covers every location when there is no map
        // position.
        filteredList = if (state.value.rewardsFilter.orderByNearestLocation) {
            filteredList?.sortedBy { location ->
                state.value.currentLatLng?.let { location.distanceFrom(it) }
            }
        } else {
            // The default order puts upside locations first, then higher discounts, then cities
            // alphabetically, then nearer locations.
            filteredList?.sortedWith(
                compareByDescending<AtmLocation> { it.upsideReward != null }
                    .thenByDescending { getOfferDiscount(it) }
                    .thenBy { it.city }
                    .thenBy { location ->
                        state.value.currentLatLng?.let { location.distanceFrom(it) }
                    }
            )
        }

        updateState { rewardFilterUpdate(filteredList) }
        if (!filteredList.isNullOrEmpty()) {
            setAtmListData(filteredList)
        } else {
            sendEvent(RewardsMapEvent.EmptyReward)
        }
    }

    fun canRedirectBackToLyft(): Boolean {
        return preferences.canRedirectToLyft
    }

    /**
     * When isMaxTierPercent is true, drops locations whose offerAmount equals the truncated
     * minimum tier; for minTierPercentage 3.7, offerAmount 3 is removed. When false, the null
     * branch falls through the elvis and returns allLocations unchanged.
     */
    fun filterLocationsByMaxTierPercent(
        minTierPercentage: Double,
        allLocations: List<AtmLocation>,
        isMaxTierPercent: Boolean,
    ): List<AtmLocation> {
        return (if (isMaxTierPercent) {
            allLocations
        } else {
            null
        })?.filter { x -> x.offerAmount != minTierPercentage.toInt() } ?: allLocations
    }

    fun getCurrentLocation() {
        val myLocation = state.value.myLocation
        // A stored device fix is reused immediately. Otherwise the location service is asked for
        // one, and any fix that reaches locationFlow is handled by the init block.
        if (myLocation != null) { // using stored state LatLng
            updateState { currentLocationUpdate(myLocation) }
            sendEvent(
                RewardsMapEvent.GetCurrentLocationSuccessfullyFetched(
                    myLocation
                )
            )
        } else {
            locationService.fetchLocation()
        }
    }

    fun getGasCashBackInfo(cashbackInfo: String) {
        // Each call starts a new collection in viewModelScope, and each emitted value replaces the
        // gas cashback info in state.
        contentfulClient.getGasCashBackInfoFlow(cashbackInfo)
            .onEach { info ->
                setState { gasCashBackInfoUpdate(info) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    }

    fun getGasRewardsEyebrowContent(gasRewardEyebrowContentfulId: String) {
        // Like getGasCashBackInfo, each call starts its own collection, and the latest emission
        // wins.
        contentfulClient.getGasRewardsEyebrowDetailsFlow(gasRewardEyebrowContentfulId)
            .onEach { gasRewardsEyebrow ->
                setState { gasRewardsEyebrowUpdate(gasRewardsEyebrow) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    }

    fun getKey(): String? {
        return preferences.googlePlacesKey
    }

    /**
     * Returns null for a marker that was never registered or was dropped by resetAtmList.
     */
    fun getLocationBasedOnMarket(markerId: String): Pair<AtmLocation, Marker>? {
        val targetMarkerId = markerId
        return state.value.merchantList.find { (_, marker) ->
            marker.id == targetMarkerId
        }
    }

    fun getLocationFromAutoComplete(location: LatLng?) {
        // A null location is still stored but triggers no load.
        updateState { autoCompleteLocationUpdate(location) }
        location?.let {
            loadMerchantLocations(
                location,
                category = state.value.merchantCategory
            )
        }
    }

    fun getMaxTierPercentage(): String {
        // Truncates before adding one, so both 3.0 and 3.9 give "4%".
        return ((state.value.minTierPercentage.toInt() + 1).toString() + "%")
    }

    fun getRewardInfo() {
        // Requests mappings for every category, then keeps the one whose category matches the
        // current rewardInfo's category, ignoring case. When rewardInfo is null or nothing
        // matches, rewardInfo is set to null.
        api.getRewardInfoFlow(category = null)
            .onStart {
                setState { rewardInfoResetUpdate }
            }
            .onCompletion { cause ->
                // The error state is applied only when the flow ends with an exception.
                if (cause != null) setState { rewardInfoErrorUpdate }
            }
            .onEach {
                setRewardInfo(
                    it.rewardMapping.find {
                        it.category.equals(state.value.rewardInfo?.category, ignoreCase = true)
                    })
            }
            .flowOn(dispatchers.io)
            .catch {
                // An upstream failure reaches both onCompletion and this catch, so the error state
                // is set twice.
                setState { rewardInfoErrorUpdate }
            }
            .launchIn(viewModelScope)
    }

    fun getRewardTier(): String {
        return preferences.rewardTier ?: ""
    }

    fun isFeatureFlagEnabled(flag: FeatureFlag): Boolean {
        return featureFlagService.isFeatureFlagActive(flag)
    }

    /**
     * Load merchant locations
     *
     * @param location
     * @param radius
     * default value of radius is 4
     */
    fun loadMerchantLocations(
        location: LatLng,
        radius: Int = 4,
        category: String = state.value.merchantCategory
    ) {
        // The loading update is applied even when no request follows because the category is
        // empty.
        updateState { merchantLocationsLoadingUpdate(location) }

        // The category of a stored rewardInfo takes precedence over the category argument,
        // including during the radius reloads below.
        val selectedCategory = state.value.rewardInfo?.category ?: category

        if (selectedCategory.isNotEmpty()) {
            api.getMerchantLocationsFlow(
                customerId = preferences.userId,
                location = location,
                category = selectedCategory,
                radius = radius
            )
                .onStart {
                    setState { merchantLocationsResetUpdate }
                }
                .onCompletion { cause ->
                    // onCompletion runs whenever the flow ends, whether it completes normally,
                    // fails or is cancelled. This update is applied only when it ends with an
                    // exception.
                    if (cause != null) setState { merchantLocationsErrorUpdate }
                }
                .flowOn(dispatchers.io)
                .onEach { e ->
                    if (e?.locations?.isNotEmpty() == true) {
                        // Locations are mutated in place; addMetaDataAsFeeAmount fills the fee
                        // from each location's metaData.
                        val mappedLocations = e.locations.map { rewardLocation ->
                            rewardLocation.also {
                                it.addMetaDataAsFeeAmount(rewardLocation.metaData)
                            }
                        }.mapNotNull {
                            // Without a map position, every location is kept. Sponsored locations
                            // are always kept.
                            val currentLatLng = state.value.currentLatLng
                            if (currentLatLng != null) {
                                val travelDistance: Double =
                                    it.distanceFrom(currentLatLng)
                                // Drops non-sponsored locations by distance in miles. Radius 2
                                // drops those between 0.5 and 3 miles, radius 4 drops those beyond
                                // 3, radius 8 and 10 drop those beyond 5, and radius 25 drops
                                // those beyond 15; any other radius keeps all. For example, at
                                // radius 4 a non-sponsored location 3.2 miles away is removed.
                                return@mapNotNull (if (radius == 2 && (0.5 < travelDistance.metersToMiles())
                                            && travelDistance.metersToMiles() <= 3.0 && !it.sponsored
                                )
                                    null
                                else if (radius == 4 && (3.0 < travelDistance.metersToMiles()) && !it.sponsored)
                                    null
                                else if (radius == 8 && (5.0 < travelDistance.metersToMiles()) && !it.sponsored)
                                    null
                                else if (radius == 10 && (5 < travelDistance.metersToMiles()) && !it.sponsored)
                                    null
                                else if (radius == 25 && (15 < travelDistance.metersToMiles()) && !it.sponsored)
                                    null
                                else it)

                            }else{
                                return@mapNotNull it
                            }
                        }

                        when {
                            // Radius 2 is the last fallback (and 50 below the widest): reloading a radius at
                            // itself again would never end.
                            radius != 2 && ((mappedLocations.isEmpty() && radius <= 25 && !featureFlagService.isFeatureFlagActive(FeatureFlag.ENABLE_UPSIDE_LOCATION)) ||
                                    (radius <= 2 && featureFlagService.isFeatureFlagActive(FeatureFlag.ENABLE_UPSIDE_LOCATION))) -> {
                                setState { merchantLocationsResetUpdate }
                                // With the upside flag off, an empty result steps the radius 4 → 8
                                // → 10 → 25 → 2. With the flag on, only a radius below 2 jumps to
                                // 2, so empty results at larger radii fall through to the empty
                                // final branch.
                                loadMerchantLocations(
                                    location,
                                    if (radius == 4) 8
                                    else if (radius == 8) 10
                                    else if (radius == 10) 25
                                    else 2
                                )
                                return@onEach
                            }
                            // Any non-empty result with no sponsored location is fetched again at
                            // radius 50. For example, a radius-2 result without sponsors reloads
                            // at 50, and radius 50 always lands in the final branch.
                            radius != 50 && mappedLocations.isNotEmpty() && !mappedLocations.any { it.sponsored } -> {
                                setState { merchantLocationsResetUpdate }
                                loadMerchantLocations(location, 50)
                                return@onEach
                            }
                            else -> {
                                // This final branch commits the result, even an empty list, and it
                                // is the only path that reaches the SetCurrentMap event.
                                val tierPercentChange = state.value.minTierPercentage
                                updatePercentage(tierPercentChange, state.value.filterPercentage)
                                if (mappedLocations.any { it.upsideReward != null }) {
                                    // currentLatLng must already be set here, because it is
                                    // force-unwrapped for the provider update.
                                    val newMappedLocations =
                                        locationService.updateLocationProvider(
                                            currentLatLng = state.value.currentLatLng!!,
                                            allLocations = mappedLocations
                                        )

                                    updateState { currentLocationsUpdate(newMappedLocations) }
                                } else {
                                    updateState { currentLocationsUpdate(mappedLocations) }
                                }

                                // allLocations keeps the unreordered mapped list, and later
                                // filters work from it rather than from currentLocations.
                                updateState { allLocationsUpdate(mappedLocations) }


                                updateState {
                                    defaultMaxUpdate(
                                        tierPercentChange
                                    )
                                }
                                sendEvent(
                                    RewardsMapEvent.SetCurrentMap(
                                        mappedLocations.toTypedArray(),
                                        tierPercentChange
                                    )
                                )
                                // The map state carries the same list as the SetCurrentMap event,
                                // and the adapter then receives the full list too.
                                updateState { copy(mapState = MapState.HackyToAddMarker(mappedLocations)) }
                                setAtmListData(mappedLocations)
                            }
                        }
                    } else {
                        // A null response or an empty location list from the API only emits
                        // EmptyReward, with no radius fallback.
                        sendEvent(RewardsMapEvent.EmptyReward)
                    }
                }
                .catch { error ->
                    sendEvent(RewardsMapEvent.RewardsMapError(error))
                }
                .flowOn(dispatchers.main)
                .launchIn(viewModelScope)
        }
    }


    fun logout() {
        // The state update below runs without waiting for the launched API logout to finish.
        viewModelScope.launch { api.logout() }
        updateState { logoutUpdate }
    }


    fun resetAtmList() {
        // Markers already on the map remain there, so lookups for them return null until they are
        // registered again.
        state.value.merchantList.clear()
    }

    fun setAtmListData(rows: List<Any>) {
        // The adapter diffs the new rows against its current ones using CreateAtmListDiffCallback.
        state.value.atmListAdapter.set(rows, CreateAtmListDiffCallback)
    }

    fun setDelegateAdapter(addDelegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.atmListAdapter.delegatesManager.addDelegate(addDelegate)
    }

    fun setExpandedState() {
        updateState { expandedStateUpdate }
    }

    fun setMappedLatLng(latLng: LatLng) {
        updateState { mappedLatLngUpdate(latLng) }
    }

    fun setReferrer(referrer: String) {
        updateState { referrerUpdate(referrer) }
    }

    fun setRewardInfo(rewardInfo: RewardInfo?) {
        updateState { rewardInfoUpdate(rewardInfo) }
    }

    fun updateAtmList(offerId: String, offerStatus: UpsideOfferStatus) {
        // Changes the first location with a matching offerId in place, without emitting new state.
        // If nothing matches, nothing happens.
        state.value.currentLocations?.find { al ->
            al.upsideReward?.offerId == offerId
        }?.also {
            // The claimed flag is true only for CLAIMED, and offerStatus stores the status as
            // text.
            it.upsideReward?.isClaimed = offerStatus == UpsideOfferStatus.CLAIMED
            it.upsideReward?.offerStatus = offerStatus.toString()
        }
    }

    fun updateIsAutoCompleteGoogleMapState(isAutoComplete: Boolean) {
        updateState { autoCompleteUpdate(isAutoComplete) }
    }

    fun updateIsTouchEnabledGoogleMapState(isTouchedEnabled: Boolean) {
        updateState { touchEnabledUpdate(isTouchedEnabled) }
    }

    fun updateMerchantCategory(category: String) {
        updateState { merchantCategoryUpdate(category) }
    }

    fun updatePercentage(
        percentage: Double,
        filterPercentage: Double
    ) {
        // Both values go into state together, and the percentage argument later becomes
        // minTierPercentage for the discount and tier calculations.
        updateState { percentageUpdate(percentage, filterPercentage) }
    }

    fun updateRewardFilter(rewardsFilter: RewardsFilter) {
        updateState { rewardsFilterUpdate(rewardsFilter) }
    }


}
