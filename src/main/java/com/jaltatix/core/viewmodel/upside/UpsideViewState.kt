package com.jaltatix.core.viewmodel.upside

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.RewardRestrictionStatusResponse
import com.jaltatix.api.client.model.LastPayoutData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponseData
import com.jaltatix.core.contentful.GasCashBackInfo
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * `UpsideViewState` — MVI state container for the Upside / Locator feature
 * (map, merchant categories, offer pins, auto-complete, bottom sheets).
 *
 * ### How to use
 * - Carries `val currentLocation: LatLng?` (null by default),
 *   `val showUpsideOffersOnly: Boolean`, `val rewardCategory: UpsideMerchantCategory`
 *   (active category filter, default `GAS`),
 *   `val rewardCategoryFilter: ArrayList<UpsideOffersCategoryFilter>`,
 *   `val isAnimating: Boolean`, `val locationList` (locations paired with their
 *   map objects), `val gasCashBack: String`, `val isAutoComplete: Boolean` and
 *   `val isTouchEnabled: Boolean`, `val selectedOfferStatus: UpsideOfferStatus`
 *   (default `DEFAULT`), `val atmLocation: AtmLocation?`,
 *   `val cardNumberMasked: String?`, `val selectedOfferId: String`,
 *   `val locatorBottomSheet: LocatorBottomSheetState`,
 *   `val eyebrowSelectionModel: EyebrowVisibilityModel`,
 *   `val isToCheckInOffer: Boolean`, `val offerHistory`, `val lastPayout`,
 *   `val restrictedDays: String?` (default `"90"`),
 *   `val trackingCategory: UpsideMerchantCategory` (default `GAS`) and
 *   `val rewardDetailCategory: UpsideMerchantCategory?`.
 */
data class UpsideViewState(
    val currentLocation: LatLng? = null,
    val showUpsideOffersOnly: Boolean = false,
    val rewardCategory: UpsideMerchantCategory = UpsideMerchantCategory.GAS,
    val rewardCategoryFilter: ArrayList<UpsideOffersCategoryFilter> = arrayListOf(),
    val isAnimating: Boolean = false,
    val locationList: MutableList<Pair<AtmLocation, Marker?>> = mutableListOf(),
    val gasCashBack: String = "",
    val isAutoComplete: Boolean = false,
    val isTouchEnabled: Boolean = false,
    val selectedOfferStatus: UpsideOfferStatus = UpsideOfferStatus.DEFAULT,
    val atmLocation: AtmLocation? = null,
    val cardNumberMasked: String? = null,
    val selectedOfferId: String = "",
    val locatorBottomSheet: LocatorBottomSheetState = LocatorBottomSheetState(),
    val eyebrowSelectionModel: EyebrowVisibilityModel = EyebrowVisibilityModel(),
    val isToCheckInOffer: Boolean = false,
    val offerHistory: List<UpsideOfferHistoryResponse> = emptyList(),
    val lastPayout: LastPayoutData? = null,
    val restrictedDays: String? = "90",
    val trackingCategory: UpsideMerchantCategory = UpsideMerchantCategory.GAS,
    val rewardDetailCategory: UpsideMerchantCategory? = null,
) : MviBaseViewState {

    fun updateIsLoading(isLoading: Boolean) = copy(isAnimating = isLoading)

    // Each request shows the loading animation while it runs.
    fun cardPrimaryDetailsLoading() = updateIsLoading(true)
    fun cardPrimaryDetailsCompleted() = updateIsLoading(false)
    fun claimUpsideOfferLoading() = updateIsLoading(true)
    fun claimUpsideOfferCompleted() = updateIsLoading(false)
    fun claimUpsideOfferWithOfferResponseLoading() = updateIsLoading(true)
    fun claimUpsideOfferWithOfferResponseCompleted() = updateIsLoading(false)
    fun unClaimUpsideOfferLoading() = updateIsLoading(true)
    fun unClaimUpsideOfferCompleted() = updateIsLoading(false)
    fun checkInOfferLoading() = updateIsLoading(true)
    fun checkInOfferCompleted() = updateIsLoading(false)
    fun helpTopicLoading() = updateIsLoading(true)
    fun helpTopicCompleted() = updateIsLoading(false)
    fun offerHistoryLoading() = updateIsLoading(true)
    fun offerHistoryCompleted() = updateIsLoading(false)
    fun offerLimitLoading() = updateIsLoading(true)
    fun offerLimitCompleted() = updateIsLoading(false)
    fun rewardRestrictionLoading() = updateIsLoading(true)
    fun rewardRestrictionCompleted() = updateIsLoading(false)
    fun merchantLocationsLoading() = updateIsLoading(true)
    fun merchantLocationsCompleted() = updateIsLoading(false)

    fun locationUpdate(latLng: LatLng) = copy(currentLocation = latLng)
    fun refreshLocationUpdate(latLng: LatLng) = copy(currentLocation = latLng)
    fun currentLocationUpdate(latLng: LatLng?) = copy(currentLocation = latLng)
    fun currentLocationCheckUpdate(isToCheckInOffer: Boolean) = copy(isToCheckInOffer = isToCheckInOffer)
    fun cardPrimaryDetailsUpdate(card: Card) = copy(cardNumberMasked = card.cardNumberMasked)
    fun gasCashBackUpdate(info: GasCashBackInfo) = copy(gasCashBack = info.text)
    fun gasCashBackValueUpdate(cashback: String) = copy(gasCashBack = cashback)

    /** Without the eyebrow content the state stays as it was. */
    fun gasRewardsEyebrowFailed() = this
    fun offerHistoryUpdate(response: UpsideOfferHistoryResponseData) = copy(offerHistory = response.data.offers)

    /** Without a count from the server the restricted days keep their value. */
    fun rewardRestrictionUpdate(response: RewardRestrictionStatusResponse) = copy(
        lastPayout = LastPayoutData(response.data?.cashbackStatus, response.data?.dueDate),
        restrictedDays = response.data?.daysToRestricted?.toString() ?: restrictedDays
    )
    fun isAutoCompleteUpdate(isAutoComplete: Boolean) = copy(isAutoComplete = isAutoComplete)
    fun isTouchEnabledUpdate(isTouchEnabled: Boolean) = copy(isTouchEnabled = isTouchEnabled)
    fun offerDataUpdate(status: UpsideOfferStatus, offerId: String) = copy(selectedOfferStatus = status, selectedOfferId = offerId)

    /** Null keeps the current category. */
    fun rewardCategoryUpdate(category: UpsideMerchantCategory?) = copy(rewardCategory = category ?: rewardCategory)
    fun rewardCategoryStateUpdate(category: UpsideMerchantCategory) = copy(rewardCategory = category)
    fun rewardCategoryFilterUpdate(filters: ArrayList<UpsideOffersCategoryFilter>) = copy(rewardCategoryFilter = filters)
    fun rewardDetailCategoryUpdate(category: UpsideMerchantCategory) = copy(rewardDetailCategory = category)
    fun trackingRewardCategoryUpdate(category: UpsideMerchantCategory) = copy(trackingCategory = category)
    fun showUpsideOffersOnlyUpdate(showUpsideOffersOnly: Boolean) = copy(showUpsideOffersOnly = showUpsideOffersOnly)

    // The eyebrow tile and the "search this area" button take the same place: one at a time.
    fun showRewardEyebrowTileUpdate() = copy(eyebrowSelectionModel = EyebrowVisibilityModel(showRewardsEyebrowTile = true))
    fun showSearchThisAreaUpdate() = copy(eyebrowSelectionModel = EyebrowVisibilityModel(showSearchThisArea = true))
    fun atmModelUpdate(atm: AtmLocation?) = copy(atmLocation = atm)
}
