package com.jaltatix.core.viewmodel.upside

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.LastPayoutData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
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
    val showUpsideOffersOnly: Boolean,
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
) : MviBaseViewState
