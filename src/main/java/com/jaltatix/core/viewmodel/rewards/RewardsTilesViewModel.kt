/*
 * Holds the state and one-off events for a rewards dashboard screen. At construction it starts
 * collecting location and address updates into state and asks the location service for a fix. Each
 * loader turns an ApiService or ContentfulClient flow into a collection launched in viewModelScope
 * on the io dispatcher, either writing results into state or sending a RewardsTilesEvent. Many
 * loaders set the shared shouldAnimate flag to true when they start and to false when they
 * complete, so the last loader to finish decides its value. The RecyclerView adapters live inside
 * the state and get their delegates and rows from the screen through the setter methods.
 */
package com.jaltatix.core.viewmodel.rewards

import android.location.Address
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.HouseOffersResponseData
import com.jaltatix.api.client.model.RewardInfoResponseData
import com.jaltatix.api.client.model.rewards.RewardBannerResponse
import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.InfoBadge
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.getStateIso3166Code
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.ext.getCurrentTimezoneOffset
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.toggle.ToggleName
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts from a default RewardsTilesViewModelState; every later change goes through setState or
 * updateState on a copy of it.
 */
class RewardsTilesViewModel(
    private val apiService: ApiService,
    private val locationService: LocationService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
    private val preferenceService: PreferenceService,
    private val picasso: PicassoWrapper
) : MviBaseViewModel<RewardsTilesViewModelState, RewardsTilesEvent>(RewardsTilesViewModelState()) {

    private var doshErrorsObserverJob: Job? = null

    init {
        // The intro flag is read from preferences only here, so a later call to
        // updateRewardsIntroDone changes the stored preference but not this state value.
        updateState {
            copy(isRewardsIntroDone = preferenceService.isUPCRewardsIntroDone)
        }

        // Each emitted LatLng, which may be null, replaces currentLocation. flowOn runs everything
        // above it, including this onEach and the catch, on the io dispatcher. An error is logged
        // and ends this collection.
        locationService
            .getLocationFlow()
            .onEach { location: LatLng? ->
                setState { copy(currentLocation = location) }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

        // Each emitted Address replaces currentAddress, which getRewardsInfoFlow reads later to
        // choose the state code.
        locationService
            .getAddressFlow()
            .onEach { address: Address ->
                setState { copy(currentAddress = address) }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

        // The fix is requested only after both collectors above have been launched.
        locationService.fetchLocation()
    }

    /**
     * onStart and onCompletion bracket the request with shouldAnimate, and onCompletion also runs
     * when the flow fails.
     */
    fun getHouseOffers() {
        apiService
            .getHouseOffersFlow()
            .onStart {
                setState {
                    copy(shouldAnimate = true)
                }
            }
            .onCompletion {
                setState {
                    copy(shouldAnimate = false)
                }
            }
            .onEach { houseOffers: List<HouseOffersResponseData> ->
                with(houseOffers) {
                    // Offers without contentful data are dropped before they reach state. For
                    // example, three offers where one has a null contentful leave two in
                    // houseOffers.
                    val lstHousOffers = this.filter { it.contentful != null }

                    // Each kept offer is changed in place. An offer whose contentful icon is null
                    // gets a null image, and any other offer gets the picasso.load result for its
                    // icon.
                    lstHousOffers.forEach { houseOffer ->
                        houseOffer.image = houseOffer.contentful?.icon.let {
                            imageAsset ->
                            imageAsset?.let { picasso.load(it) }
                        }
                    }

                    updateState {
                        copy(houseOffers = lstHousOffers)
                    }
                }
            }.catch {
                // On failure the screen gets an error event, and the houseOffers already in state
                // stay as they were.
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The banner text replaces masterCardSavingsBanner; errors are only logged, so the earlier
     * banner remains.
     */
    private fun getMasterCardSavingsBanner(masterCardSavingsBannerId: String) {
        contentfulClient.getMasterCardSavingsBanner(masterCardSavingsBannerId)
            .onEach { masterCardSavingstext ->
                updateState {
                    copy(masterCardSavingsBanner = masterCardSavingstext)
                }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Launches three independent collections at once, with no order between them. Each one updates
     * its own part of state, but they all share shouldAnimate.
     */
    fun getRewardsDataForUPC(masterCardSavingsBannerId: String) {
        getHouseOffers()
        getPerksTilesForUPC()
        getMasterCardSavingsBanner(masterCardSavingsBannerId)
    }

    /**
     * Fetches perk tiles for the UPC dashboard, sorted by order, and loads each tile's image.
     */
    private fun getPerksTilesForUPC() {
        apiService
            .getDashboardPerksPillsFlow()
            .onStart { setState { copy(shouldAnimate = true) } }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .onEach { value: UpsidePerkTilesResponse ->
                val categories = value.data?.data?.sortedBy {
                    it.rank
                }
                // picasso.load runs once per category on the io dispatcher, before the sorted list
                // is stored.
                categories?.forEach { category ->
                    category.imageBitmap = picasso.load(category.image)
                }

                updateState {
                    copy(upsideCategories = categories)
                }
            }.catch {
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * currentAddress is read once, when this method is called, not as it changes. With no address
     * yet, or no state code for it, the reward info is requested with null.
     */
    private fun getRewardsInfoFlow(): Flow<RewardInfoResponseData?> {
        val stateIso3166Code = state.value.currentAddress?.getStateIso3166Code()
        return if (stateIso3166Code != null) {
            apiService.getRewardInfoFlow(stateIso3166Code)
        } else {
            apiService.getRewardInfoFlow(null)
        }
    }

    /**
     * The default timezone is worked out again on each call. The returned Job lets the caller
     * cancel the request. Errors are only logged, and the banner in state stays unchanged.
     */
    fun getBanners(timezone: String = getCurrentTimezoneOffset()): Job {
        return apiService
            .getRewardsBannerFlow(timezone, preferenceService.userId)
            .onEach { banner: RewardBannerResponse ->
                updateState { copy(banner = banner.data.rewardBanners) }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Benefit tiles go to the screen only as BenefitTileSuccess events and are never kept in
     * state.
     */
    fun getBenefitTiles(): Job {
        return apiService
            .getBenefitTilesFlow()
            .onStart { setState { copy(shouldAnimate = true) } }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .onEach {
                sendEvent(RewardsTilesEvent.BenefitTileSuccess(it))
            }
            .catch {
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getExclusiveFirstTimeTracking(): Boolean = preferenceService.isFirstTimeExclusiveRewardsTracking

    /**
     * A loaded badge replaces disclaimer. A failure is both logged and sent as an error event.
     */
    fun getInfoBadgeById(
        id: String,
    ): Job {
        return contentfulClient
            .getInfoBadgeByIdFlow(id)
            .onStart { updateState { copy(shouldAnimate = true) } }
            .onCompletion { updateState { copy(shouldAnimate = false) } }
            .onEach { badge: InfoBadge ->
                setState {
                    copy(disclaimer = badge)
                }
            }
            .catch {
                Timber.e(it)
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getMastercardRewardsFirstTimeTracking(): Boolean =
        preferenceService.isFirstTimeMastercardRewardsTracking

    /**
     * No onStart is attached, so shouldAnimate is never raised here. The catch only clears it on
     * error.
     */
    fun getPromoTiles() {
        contentfulClient.getRewardPromoFlow()
            .onEach { promos: List<RewardPromo> ->
                setState { copy(rewardPromoList = promos) }
            }
            .catch {
                Timber.e(it)
                updateState {
                    copy(shouldAnimate = false)
                }
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Reuses the perk pills endpoint but splits the tiles by button type.
     */
    fun getRewardCategoryTiles() {
        apiService.getDashboardPerksPillsFlow()
            .onStart { setState { copy(shouldAnimate = true) } }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .onEach { value: UpsidePerkTilesResponse ->
                val categories = value.data?.data?.filter { it.button.type != "ml" }
                val upsideOffers = if (isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
                    value.data?.data?.filter { it.button.type == "ml" } ?: listOf()
                } else {
                    value.data?.data ?: listOf()
                }
                // The event carries categories in reverse order, here [C, B], while state keeps
                // the unreversed [B, C].
                sendEvent(
                    RewardsTilesEvent.RewardCategoryTilesSuccess(
                        upsideOffers, categories?.reversed() ?: listOf()
                    )
                )
                setState { copy(categories = categories) }
                // RewardCategoryAdditionalOfferUpdate gets the same unreversed, filtered list.
                setState(RewardCategoryAdditionalOfferUpdate(categories))
                // The flag is checked a second time here, so the result can differ from the check
                // above if the flag service answers differently between the two calls.
                if (isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
                    setState { copy(upsidePerkTiles = value) }
                }
            }
            .catch {
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * A missing reward tier comes back as an empty string rather than null.
     */
    fun getRewardTier(): String = preferenceService.rewardTier ?: ""
    fun getRewardsDashboardFirstTimeTracking(): Boolean =
        preferenceService.isFirstTimeRewardsDashboardTracking

    fun isFeatureFlagEnabled(flag: FeatureFlag): Boolean {
        return featureFlagService.isFeatureFlagActive(flag)
    }

    fun isLocationPermissionsRequested(): Boolean = preferenceService.isLocationPermissionsRequested

    fun loadHelpTopic(contentfulId: String): Job =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onEach { helpTopic: HelpTopic -> sendEvent(RewardsTilesEvent.HelpTopicLoaded(helpTopic)) }
            .catch { sendEvent(RewardsTilesEvent.RewardsTilesError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * combine emits only after both the promo flow and the reward info flow have produced a value.
     * After that, each new value from either flow is paired with the latest value of the other.
     * The reward info request is built at call time, so it uses whatever address has arrived by
     * then.
     */
    fun loadPromos() {
        contentfulClient.getRewardPromoFlow()
            .combine(getRewardsInfoFlow()) { promos, rewardInfo -> promos to rewardInfo }
            .onStart {
                // startUpdatingLocation only prints a line, so this step requests no location.
                startUpdatingLocation()
                setState { copy(shouldAnimate = true) }
            }
            .onCompletion { setState { copy(shouldAnimate = false) } }
            .map { (promos, rewardInfo) ->
                updateState {
                    copy(
                        rewardPromoList = promos,
                        rewardInfo = rewardInfo
                    )
                }
            }
            .catch {
                updateState {
                    copy(shouldAnimate = false)
                }
                sendEvent(RewardsTilesEvent.RewardsTilesError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The Logout event is sent only after apiService.logout returns. If that call throws, no event
     * is sent.
     */
    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(RewardsTilesEvent.Logout)
    }

    fun setAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // The delegate is added to the adapter held in the current state value, so it should be
        // registered before rows are set through setRewardsData.
        state.value.rewardListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setAdditionalOffersAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.additionalOffersTileAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setAdditionalOffersTileData(rows: List<Any>) {
        // Runs on the main dispatcher because RecyclerView adapters must be updated on the main
        // thread. RecyclerViewDiffUtilForAny compares the old rows with the new ones.
        viewModelScope.launch(dispatchers.main) {
            state.value.additionalOffersTileAdapter.set(rows) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        }
    }


    fun setBenefitTileAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.benefitTileAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setBenefitTileData(rows: List<Any>) {
        viewModelScope.launch(dispatchers.main) {
            state.value.benefitTileAdapter.set(rows) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        }
    }

    fun setExclusiveBenefitTileAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.exclusiveBenefitTileAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setExclusiveBenefitTileData(rows: List<Any>) {
        viewModelScope.launch(dispatchers.main) {
            state.value.exclusiveBenefitTileAdapter.set(rows) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        }
    }

    fun setLocationPermissionsRequested(value: Boolean) {
        preferenceService.isLocationPermissionsRequested = value
    }

    /**
     * zip pairs the three responses by emission order and stops when the shortest flow completes.
     * The result is nested as ((rewardInfo, benefitTiles), perkTiles).
     */
    fun setRewardInfo(): Job = apiService.getRewardInfoFlow(null)
        .zip(apiService.getBenefitTilesFlow()) { rewardInfo, benefitTiles -> rewardInfo to benefitTiles }
        .zip(apiService.getDashboardPerksPillsFlow()) { rewardData, perkTiles -> rewardData to perkTiles }
        .onStart { setState { copy(shouldAnimate = true) } }
        .onCompletion { setState { copy(shouldAnimate = false) } }
        .onEach { response: Pair<Pair<RewardInfoResponseData, List<BenefitTile>>, UpsidePerkTilesResponse> ->
            val rewardTiles = response.first.first.rewardTiles
            val benefitTiles = response.first.second
            val perkTiles = response.second
            sendEvent(
                RewardsTilesEvent.RewardTilesSuccess(
                    rewardTiles,
                    benefitTiles,
                    perkTiles.data?.data?.sortedBy { it.rank } ?: listOf()
                )
            )
        }
        .catch {
            sendEvent(RewardsTilesEvent.RewardsTilesError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun setRewardsData(rows: List<Any>) {
        viewModelScope.launch(dispatchers.main) {
            state.value.rewardListAdapter.set(rows) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        }
    }

    /**
     * The answer comes from the AVIBRA_LUNCH flag at each call; nothing is cached.
     */
    fun shouldShowAvibraPerkTiles(): Boolean =
        featureFlagService.isFeatureFlagActive(FeatureFlag.AVIBRA_LUNCH)

    fun showDialogWhenUserPermanentlyDisablePermissions() {
        sendEvent(RewardsTilesEvent.ShowDialogWhenUserPermanentlyDisablePermissions)
    }

    /**
     * If no location has arrived yet, no event is sent and the call does nothing.
     */
    fun showUpsideOffersListActivity(): Job = viewModelScope.launch {
        val currentLocation = state.value.currentLocation
        currentLocation?.let {
            sendEvent(
                RewardsTilesEvent.ShowUpsideOffersListActivity(it)
            )
        }
    }

    /**
     * Only prints a message naming the RemoveRxJavaFromLocationService toggle; it starts no
     * location updates.
     */
    fun startUpdatingLocation() {
        println("Remove together with ${ToggleName.Issue.RemoveRxJavaFromLocationService}")
    }

    /**
     * Marks exclusive rewards tracking as done, so getExclusiveFirstTimeTracking returns false
     * from then on.
     */
    fun updateExclusiveFirstTimeTracking() {
        preferenceService.isFirstTimeExclusiveRewardsTracking = false
    }

    /**
     * Marks Mastercard rewards tracking as done, so getMastercardRewardsFirstTimeTracking returns
     * false from then on.
     */
    fun updateMastercardRewardsFirstTimeTracking() {
        preferenceService.isFirstTimeMastercardRewardsTracking = false
    }

    /**
     * Passing null clears offerDetailsData.
     */
    fun updateOfferDetailsBottomSheetState(offerData: HouseOffersResponseData?) {
        updateState {
            copy(
                offerDetailsData = offerData
            )
        }
    }

    /**
     * Marks dashboard tracking as done, so getRewardsDashboardFirstTimeTracking returns false from
     * then on.
     */
    fun updateRewardsDashboardFirstTimeTracking() {
        preferenceService.isFirstTimeRewardsDashboardTracking = false
    }

    fun updateRewardsIntroDone() {
        preferenceService.isUPCRewardsIntroDone = true
    }
}
