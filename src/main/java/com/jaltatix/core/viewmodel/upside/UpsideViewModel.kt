/*
 * Drives the offer map and rewards screens by turning calls to the API service, the content client
 * and the location service into state changes and one-off events on the MVI base. Most remote
 * calls share one pattern: a flow sets a loading flag on start and clears it on completion, and it
 * either stores the result in state or sends it as an event. Errors become an Error event, and the
 * flow is collected in viewModelScope. Location fixes stream in from the init block and can start
 * a check-in of the selected offer, while the claim and check-in entry points read the selected
 * offer id from state. The map's location list lives in state as pairs of a location and its map
 * marker, and the marker and selection helpers change it in place.
 */
package com.jaltatix.core.viewmodel.upside

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.ConvenienceStore
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getCurrentTimeZoneId
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Most calls run on the IO dispatcher from DispatcherProvider, but the two claim flows use
 * Dispatchers.Default instead.
 */
class UpsideViewModel(
    val apiService: ApiService,
    val preferenceService: PreferenceService,
    val contentfulClient: ContentfulClient,
    val locationService: LocationService,
    val dispatchers: DispatcherProvider

) : MviBaseViewModel<UpsideViewState, UpsideEvent>(UpsideViewState()) {

    companion object {
        /**
         * A count of days, held as a String rather than a number.
         */
        const val REWARD_RESTRICTED_DAYS = "90"
        /**
         * getOrigin sends this origin with the merchant search when only offers for the gas
         * category are shown.
         */
        const val UPSIDE_ONLY_MAP_ORIGIN = "upside_only_map"
    }

    init {
        // This is collected for the lifetime of viewModelScope, and null fixes are dropped, so
        // state never receives a null location from here.
        locationService.getLocationFlow()
            .filterNotNull()
            .onEach { latLng -> setState { it.locationUpdate(latLng) } }
            .onEach {
                // The state update above runs first, so a pending check-in sends the location just
                // received; updateCurrentLocation sets the flag.
                if (state.value.isToCheckInOffer)
                    checkInOffer()
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
        // Releases a claimed offer as soon as its status turns to UNCLAIMED
        collectStateProperties(
            UpsideViewState::selectedOfferId,
            UpsideViewState::selectedOfferStatus
        ) { (selectedId, status) ->
            if (status == UpsideOfferStatus.UNCLAIMED) {
                // The id comes from the same state pair as the status, so the request targets the
                // offer that was selected when the status turned UNCLAIMED.
                callToUnClaimOffer(selectedId)
            }
        }
    }

    /**
     * This only builds the flow, and getCardPrimaryDetails collects it. The catch sits after
     * flowOn, so an error from the IO request or from the state hooks becomes an Error event and
     * the flow ends without a value.
     */
    private fun callCardPrimaryDetails(isCardReplacement: Boolean): Flow<Card> {
        return apiService.getCardPrimaryDetailsFlow(isCardReplacement)
            .onStart {
                setState {
                    it.cardPrimaryDetailsLoading().updateIsLoading(true)
                }
            }
            .onCompletion {
                setState { it.cardPrimaryDetailsCompleted().updateIsLoading(false) }
            }
            .flowOn(dispatchers.io)
            .catch { error -> sendEvent(UpsideEvent.Error(error)) }
    }

    /**
     * A SUCCESS body sends UnClaimSuccess with this id. Any other status wraps the server message,
     * or an empty string when there is none, in a LocalizedMessageException error event. Thrown
     * errors were already turned into events by unClaimUpsideOffer.
     */
    private fun callToUnClaimOffer(offerId: String) {
        unClaimUpsideOffer(offerId)
            .onEach { body ->
                if (body.status == RequestStatus.SUCCESS) {
                    sendEvent(UpsideEvent.UnClaimSuccess(offerId))
                } else {
                    sendEvent(
                        UpsideEvent.Error(
                            LocalizedMessageException(
                                msg = body.message.orEmpty()
                            )
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The parameters take locationId first, but the API call receives offerId first. The current
     * time zone id goes along with the claim.
     */
    private fun claimUpsideOfferWithOfferResponse(
        locationId: String, offerId: String, cashback: List<String>?,
        convenienceStore: ConvenienceStore?
    ) = apiService.claimUpsideOfferWithOfferResponse(
            offerId, locationId, getCurrentTimeZoneId(),
            cashBacks = cashback, convenienceStore = convenienceStore
        ).onStart {
            setState {
                it.claimUpsideOfferWithOfferResponseLoading().updateIsLoading(true)
            }
        }
            .onCompletion {
                setState { it.claimUpsideOfferWithOfferResponseCompleted().updateIsLoading(false) }
            }
            .flowOn(Dispatchers.Default)
            .catch { error -> sendEvent(UpsideEvent.Error(error)) }

    /**
     * With no chip selected the elvis gives true, so every offer passes. Otherwise the offer
     * category must equal the first selected chip's category name, ignoring case; for example, a
     * chip whose category name is GAS matches an offer category of gas.
     */
    private fun isCategorySelected(category: String): Boolean {
        val selectedFilter = state.value.rewardCategoryFilter.firstOrNull { it.selected }
        return selectedFilter?.category?.name?.equals(category, ignoreCase = true) ?: true
    }

    /**
     * Here flowOn comes before onStart, so only the request runs on the IO dispatcher, while the
     * loading hooks and catch run in the collector's context.
     */
    private fun unClaimUpsideOffer(offerId: String): Flow<GenericResponse> {
        return apiService.unClaimUpsideOfferFlow(offerId)
            .flowOn(dispatchers.io)
            .onStart {
                setState {
                    it.unClaimUpsideOfferLoading().updateIsLoading(true)
                }
            }
            .onCompletion {
                setState { it.unClaimUpsideOfferCompleted().updateIsLoading(false) }
            }
            .catch { error -> sendEvent(UpsideEvent.Error(error)) }
    }

    /**
     * The pair is appended to the list held by the current state without setting a new state. Its
     * position in the list is the index that getItemBasedOnOfferId and getLocationBasedOnMarket
     * later report.
     */
    fun addLocationMarker(atmLocation: AtmLocation, marker: Marker) {
        state.value.locationList.add(Pair(atmLocation, marker))
    }

    fun appendToLocatorBottomSheetBodyText(appendingBodyText: CharSequence) {
        updateState {
            // AppendLocatorBodyText is a callable object, applied here with the current state as
            // its argument.
            AppendLocatorBodyText(appendingBodyText)(this)
        }
    }

    /**
     * This is public so callers can collect the flow themselves; checkInOffer is the path that
     * supplies the selected offer and current location. A null latLng is passed to the API as it
     * is.
     */
    fun callToCheckInOffer(offerId: String, latLng: LatLng?): Flow<GenericResponse> {
        return apiService.checkInOfferFlow(offerId, latLng)
            .onStart {
                setState { it.checkInOfferLoading().updateIsLoading(true) }
            }
            .onCompletion {
                setState { it.checkInOfferCompleted().updateIsLoading(false) }
            }
            .flowOn(dispatchers.io).catch { error -> sendEvent(UpsideEvent.Error(error)) }
    }

    fun callToClaimOffer(
        locationId: String,
        subCategoryEnum: UpsideMerchantCategory = UpsideMerchantCategory.GAS
    ) {
        // The offer id is read from state when the coroutine starts, so the offer must be selected
        // beforehand. Each response goes to ClaimOfferResponseHandler together with this view
        // model and the category, which defaults to GAS.
        viewModelScope.launch {
            claimUpsideOffer(
                locationId,
                state.value.selectedOfferId
            ).onEach {
                ClaimOfferResponseHandler(this@UpsideViewModel, subCategoryEnum)(it)
            }.launchIn(viewModelScope)
        }
    }

    fun callToClaimOfferWithOfferResponse(
        locationId: String,
        subCategoryEnum: UpsideMerchantCategory = UpsideMerchantCategory.GAS,
        cashback: List<String>?,
        convenienceStore: ConvenienceStore?
    ) {
        // This works like callToClaimOffer but also sends cashback and convenience store data with
        // the claim. Only the convenience store is also handed to the response handler.
        viewModelScope.launch {
            claimUpsideOfferWithOfferResponse(
                locationId,
                state.value.selectedOfferId,
                cashback, convenienceStore
            ).onEach {
                ClaimOfferWithOfferResponseHandler(
                    this@UpsideViewModel,
                    subCategoryEnum,
                    convenienceStore
                )(it)
            }.launchIn(viewModelScope)
        }
    }

    fun canRedirectBackToLyft(): Boolean {
        return preferenceService.canRedirectToLyft
    }

    /**
     * Both the selected offer id and the current location are read from state at call time. Every
     * emitted response sends OnOfferCheckedIn, whatever its body says.
     */
    fun checkInOffer() {
        callToCheckInOffer(
            state.value.selectedOfferId,
            state.value.currentLocation
        )
            .onEach {
                sendEvent(UpsideEvent.OnOfferCheckedIn)
            }
            .catch { error -> sendEvent(UpsideEvent.Error(error)) }
            .launchIn(viewModelScope)
    }

    /**
     * This returns the flow without collecting it; callToClaimOffer is what collects it. The work
     * above flowOn runs on Dispatchers.Default rather than the provider's IO dispatcher.
     */
    fun claimUpsideOffer(locationId: String, offerId: String) =
        apiService.claimUpsideOfferFlow(
            offerId, locationId,
            getCurrentTimeZoneId()
        )
            .onStart {
                setState { it.claimUpsideOfferLoading().updateIsLoading(true) }
            }
            .onCompletion {
                setState { it.claimUpsideOfferCompleted().updateIsLoading(false) }
            }
            .flowOn(Dispatchers.Default)
            .catch { error -> sendEvent(UpsideEvent.Error(error)) }

    /**
     * An offer is active when its badge equals CLAIMED.status in any letter case and its category
     * passes the selected filter. getCompletedOffers returns the rest of the same filtered
     * history, so each offer in a passing category lands in exactly one of the two lists.
     */
    fun getActiveOffers(): List<UpsideOfferHistoryResponse> {
        return state.value.offerHistory.filter {
            isCategorySelected(it.offerCategory) && UpsideOfferStatus.CLAIMED.status.equals(it.badge, ignoreCase = true)
        }
    }

    /**
     * On success the card is stored and the loading flag cleared at once; callCardPrimaryDetails
     * clears the flag again on completion.
     */
    fun getCardPrimaryDetails(isCardReplacement: Boolean = false) {
        callCardPrimaryDetails(isCardReplacement)
            .onEach { data ->
                setState { it.cardPrimaryDetailsUpdate(data).updateIsLoading(false) }
            }.launchIn(viewModelScope)
    }

    fun getCompletedOffers(): List<UpsideOfferHistoryResponse> {
        return state.value.offerHistory.filter {
            isCategorySelected(it.offerCategory) && !UpsideOfferStatus.CLAIMED.status.equals(it.badge, ignoreCase = true)
        }
    }

    /**
     * The cashback content is stored in state, and a failure becomes an Error event.
     */
    fun getGasCashBackInfo(id: String) {
        contentfulClient.getGasCashBackInfoFlow(id)
            .onEach { data ->
                setState { it.gasCashBackUpdate(data) }
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Unlike the other content calls, a failure here sends no Error event and only marks the
     * eyebrow as failed in state. Success is sent as an event rather than stored.
     */
    fun getGasRewardsEyebrowDetails(id: String) {
        contentfulClient.getGasRewardsEyebrowDetailsFlow(id)
            .onEach { data ->
                sendEvent(UpsideEvent.UpsideGasRewardsEyebrowContent(data))
            }
            .catch { setState { it.gasRewardsEyebrowFailed() } }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Returns an empty string when no key is stored.
     */
    fun getGooglePlacesKey(): String {
        return preferenceService.googlePlacesKey.orEmpty()
    }

    /**
     * Returns the Job from launchIn, and the article reaches the screen only as a
     * HelpArticleSuccess event.
     */
    fun getHelpTopicId(id: String)= contentfulClient.getHelpScreenByIdFlow(id)
            .onStart { setState { it.helpTopicLoading() } }
            .onCompletion { setState { it.helpTopicCompleted() } }
            .onEach { data ->
                sendEvent(UpsideEvent.HelpArticleSuccess(data))
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    /**
     * Returns the position in locationList and the location of the first entry whose reward has
     * this offer id. Entries without a reward never match, and when nothing matches the result is
     * null.
     */
    fun getItemBasedOnOfferId(offerId: String): Pair<Int, AtmLocation>? {
        return state.value.locationList.mapIndexed { index, (atm) ->
            Pair(index, atm)
        }.firstOrNull {
            it.second.upsideReward?.offerId == offerId
        }
    }

    /**
     * For example, with entries (A, m1), (B, no marker) and (C, m3), the id of m3 gives (2, C). An
     * entry without a marker never matches, because its null id is compared with a non-null
     * string.
     */
    fun getLocationBasedOnMarket(markerId: String): Pair<Int, AtmLocation>? {
        return state.value.locationList.mapIndexed { index: Int, item: Pair<AtmLocation, Marker?> ->
            index to item
        }.filter {
            val (_, value: Pair<AtmLocation, Marker?>) = it
            val (_, marker: Marker?) = value
            marker?.id == markerId
        }.map { Pair(it.first, it.second.first) }
            .firstOrNull()
    }

    fun getLocationsList(): List<AtmLocation> {
        return state.value.locationList.map { it.first }
    }

    /**
     * Null arguments become empty strings before the request. The response is stored in state
     * first, and then its offers list is sent as an UpsideOffersList event.
     */
    fun getOfferHistory(offer_status: String? = "", offer_category: String? = "") =
        apiService.getUpsideOffersListFlow(offer_status ?: "", offer_category ?: "")
            .onStart { setState { it.offerHistoryLoading() } }
            .onCompletion { setState { it.offerHistoryCompleted() } }
            .onEach { data ->
                setState { it.offerHistoryUpdate(data) }
                sendEvent(UpsideEvent.UpsideOffersList(data.data.offers))
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The current time zone id goes with the request, and the limit reaches the screen only as an
     * event.
     */
    fun getOfferLimit() =
        apiService.getUpsideOfferLimitFlow(getCurrentTimeZoneId())
            .onStart { setState { it.offerLimitLoading() } }
            .onCompletion { setState { it.offerLimitCompleted() } }
            .onEach { data ->
                sendEvent(UpsideEvent.UpsideOfferLimit(data.data))
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    /**
     * For example, with offers-only on and the GAS category the result is UPSIDE_ONLY_MAP_ORIGIN;
     * any other category, or the flag off, gives null.
     */
    fun UpsideViewState.getOrigin(): String? {
        if (showUpsideOffersOnly && rewardCategory == UpsideMerchantCategory.GAS) {
            return UPSIDE_ONLY_MAP_ORIGIN
        }
        return null
    }

    /**
     * The restriction status is kept in state rather than sent as an event.
     */
    fun getRewardRestrictionStatus() {
        apiService.getRewardRestrictionStatusFlow()
            .onStart { setState { it.rewardRestrictionLoading() } }
            .onCompletion { setState { it.rewardRestrictionCompleted() } }
            .onEach { data ->
                setState { it.rewardRestrictionUpdate(data) }
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * containBanner is passed straight to the content client, and the content reaches the screen
     * only as an event.
     */
    fun getUpsideDetails(id: String, containBanner: Boolean = true) {
        contentfulClient.getUpsideDetailsFlow(id, containBanner)
            .onEach { data ->
                sendEvent(UpsideEvent.UpsideDetailsContentFul(data))
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun hideUpsideTile() {
        sendEvent(UpsideEvent.HideUpsideTile)
    }

    /**
     * Without a current location the call does nothing. State is read once, up front: the
     * category, the origin and the snapshot handed to merchantLocationsReceived all come from it,
     * even if state changes while the request runs.
     */
    fun loadMerchantLocations(radius: Int = 4) {
        val currentState = state.value
        val location = currentState.currentLocation ?: return
        val userId = preferenceService.userId

        apiService.getMerchantLocationsFlow(
            id = userId,
            location = location,
            category = currentState.rewardCategory.categoryName.lowercase(),
            radius = radius,
            origin = currentState.getOrigin()
        ).onStart { setState { it.merchantLocationsLoading() } }
            .onCompletion { setState { it.merchantLocationsCompleted() } }
            .onEach { merchantLocations ->
                merchantLocationsReceived(
                    radius,
                    currentState,
                    this@UpsideViewModel,
                    location,
                    merchantLocations
                )
            }
            .catch { throwable ->
                sendEvent(UpsideEvent.Error(throwable))
                // The eyebrow tile also shows on failure, so it appears whether or not the
                // locations load.
                showRewardEyebrowTile()
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    fun logout() {
        // The Logout event is sent only after apiService.logout returns; if that call throws, the
        // event is skipped.
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(UpsideEvent.Logout)
        }
    }

    /**
     * The flag is set first so that loadMerchantLocations builds its origin from the new value;
     * the search then uses the default radius.
     */
    fun onCashBacksFilterApply(upsideOnly: Boolean) = viewModelScope.launch {
        setShowUpsideOffersOnly(upsideOnly)
        loadMerchantLocations()
    }


    /**
     * The state update runs before loading because loadMerchantLocations reads the location from
     * state and returns early when it is missing.
     */
    fun refreshLocations(location: LatLng, radius: Int = 4) = viewModelScope.launch {
        setState {
            it.refreshLocationUpdate(location)
        }
        loadMerchantLocations(radius)
    }

    /**
     * Each AtmLocation object is changed in place; neither the list nor the state is replaced.
     */
    fun resetLocationSelectionList() {
        state.value.locationList.forEach {
            it.first.isMarkerGotSelected = false
        }
    }

    /**
     * Markers are removed from the map before the list is cleared, since clearing first would drop
     * the only references held here. Pairs without a marker are skipped.
     */
    fun resetLocationsList() {
        val locationList = state.value.locationList
        locationList.forEach {
            it.second?.remove()
        }
        locationList.clear()
    }

    fun setCurrentLocation(latLng: LatLng?) {
        updateState { currentLocationUpdate(latLng) }
    }

    fun setGasCashBackValue(cashback: String) {
        updateState { gasCashBackValueUpdate(cashback) }
    }

    fun setIsAutoComplete(isAutoComplete: Boolean) {
        updateState { isAutoCompleteUpdate(isAutoComplete) }
    }

    fun setIsTouchEnabled(isTouchEnabled: Boolean) {
        updateState { isTouchEnabledUpdate(isTouchEnabled) }
    }

    fun setOfferData(state: UpsideOfferStatus, offerId: String) {
        updateState { offerDataUpdate(state, offerId) }
    }

    suspend fun setRewardCategory(rewardCategory: UpsideMerchantCategory?) {
        setState { it.rewardCategoryUpdate(rewardCategory) }
    }

    suspend fun setShowUpsideOffersOnly(showUpsideOffersOnly: Boolean) {
        setState { it.showUpsideOffersOnlyUpdate(showUpsideOffersOnly) }
    }

    fun showRewardEyebrowTile() {
            updateState { showRewardEyebrowTileUpdate() }
    }

    fun showSearchThisArea() {
        updateState { showSearchThisAreaUpdate() }
    }

    fun showUpsideTile(first: Int, second: AtmLocation) {
        sendEvent(UpsideEvent.ShowUpsideTile(first, second))
    }

    /**
     * Changes the first location whose reward has this offer id: isClaimed takes status, while
     * offerStatus becomes ACCEPTED whatever status is. Nothing happens when no location or reward
     * matches.
     */
    fun updateAtmList(offerId: String, status: Boolean) {
        val selectedId: String = offerId
        val item = state.value.locationList.firstOrNull {
            it.first.upsideReward?.offerId == selectedId
        }?.first

        item?.upsideReward?.isClaimed = status
        item?.upsideReward?.offerStatus = UpsideOfferStatus.ACCEPTED.toString()
    }

    fun updateAtmModel(atm: AtmLocation?) {
        updateState { atmModelUpdate(atm) }
    }

    /**
     * The chips are changed in place and the same list is returned. Afterwards, exactly the chips
     * whose category equals the state's reward category are selected.
     */
    fun updateCategorySelection(list: List<UpsideChip>): List<UpsideChip> {
        list.forEach { chip ->
            chip.selected = chip.category == state.value.rewardCategory
        }
        return list
    }

    /**
     * The flag goes into state before the fetch, so it is already set when the location flow
     * collected in init emits and decides whether to check in.
     */
    fun updateCurrentLocation(isToCheckInOffer: Boolean = false) = viewModelScope.launch(dispatchers.io) {
        setState { it.currentLocationCheckUpdate(isToCheckInOffer) }

        locationService.fetchLocation()
    }

    /**
     * Every selection is cleared first, so afterwards at most one location is selected: the first
     * whose marker has this id. With status false, nothing stays selected.
     */
    fun updateLocationListForMarker(markerId: String, status: Boolean = true) {
        resetLocationSelectionList()
        state.value.locationList.find {
            it.second?.id == markerId
        }?.let {
            it.first.isMarkerGotSelected = status
        }
    }

    fun updateLocatorBottomSheetBodyText(bodyText: CharSequence) {
        // These three setters pass prebuilt lambda objects straight to updateState.
        updateState(UpdateLocatorBottomSheetBodyTextLambda(bodyText))
    }

    fun updateLocatorBottomSheetBodyTextColor(bodyTextColor: String) {
        updateState(UpdateLocatorBottomSheetBodyTextColorLambda(bodyTextColor))
    }

    fun updateLocatorBottomSheetTitleText(titleText: CharSequence) {
        updateState(UpdateLocatorBottomSheetTitleTextLambda(titleText))
    }

    fun updateRewardCategory(rewardCategory: UpsideMerchantCategory) {
        updateState { rewardCategoryStateUpdate(rewardCategory) }
    }

    fun updateRewardCategoryFilter(rewardCategory: ArrayList<UpsideOffersCategoryFilter>) {
        updateState { rewardCategoryFilterUpdate(rewardCategory) }
    }

    fun updateRewardDetailCategory(rewardCategory: UpsideMerchantCategory) {
        updateState { rewardDetailCategoryUpdate(rewardCategory) }
    }

    fun updateTrackingRewardCategory(category: UpsideMerchantCategory) {
        updateState {
            trackingRewardCategoryUpdate(category)
        }
    }

}

/**
 * The answer of [UpsideViewModel.loadMerchantLocations] for [radius] around [location], asked with
 * [currentState]: an empty answer for the nearest radius repeats the search wider (as the rewards
 * map does); otherwise the locations are handed to the map and the reward eyebrow tile shows.
 */
@Suppress("UNUSED_PARAMETER")
internal fun merchantLocationsReceived(
    radius: Int,
    currentState: UpsideViewState,
    viewModel: UpsideViewModel,
    location: LatLng,
    response: MerchantLocationResponseData,
) {
    // For example, a radius-4 search with no results runs again at 14 through
    // loadMerchantLocations. If the search at 14 is also empty, it reaches the else branch, so the
    // search widens only once and an empty list is still sent.
    if (radius == 4 && response.locations.isEmpty()) {
        viewModel.loadMerchantLocations(14)
    } else {
        viewModel.sendEvent(UpsideEvent.LocationList(response.locations))
        viewModel.showRewardEyebrowTile()
    }
}
