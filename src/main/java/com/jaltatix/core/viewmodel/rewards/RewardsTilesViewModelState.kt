/*
 * Holds one immutable snapshot of the rewards tiles screen state as an MviBaseViewState: location
 * and address, reward categories and tiles, house offers, cashback and banner texts, promos, and
 * four list adapters. Every property has a default, so the empty state is built with no arguments,
 * and each change is made with the data class's copy() by passing only the altered fields.
 */
package com.jaltatix.core.viewmodel.rewards

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.HouseOffersResponseData
import com.jaltatix.api.client.model.RewardInfoResponseData
import com.jaltatix.api.client.model.rewards.RewardBanner
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse
import com.jaltatix.core.contentful.InfoBadge
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * copy() is shallow, so each adapter instance passes unchanged into every later state, and only a
 * state built without an adapter argument gets a fresh one. The nullable properties default to
 * null rather than an empty value, so code reading them must handle the absent case.
 */
data class RewardsTilesViewModelState(
    val shouldAnimate: Boolean = false,
    val categories: List<UpsideCategory>? = null,
    val currentLocation: LatLng? = null,
    val currentAddress: Address? = null,
    val rewardListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val benefitTileAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val rewardCategoryTilesUberPro: List<UpsideCategory> = emptyList(),
    val houseOffers: List<HouseOffersResponseData> = emptyList(),
    val isRewardsIntroDone: Boolean? = null,
    val offerDetailsData: HouseOffersResponseData? = null,
    val gasCashback: String? = null,
    val evCashback: String? = null,
    val masterCardSavingsBanner: String? = null,
    val exclusiveBenefitTileAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val additionalOffersTileAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val rewardPromoList: List<RewardPromo>? = null,
    val rewardTiles: List<UpsideCategory> = emptyList(),
    val banner: RewardBanner? = null,
    val disclaimer: InfoBadge? = null,
    val isSingleOffer: Boolean = false,
    val rewardInfo: RewardInfoResponseData? = null,
    val upsideCategories: List<UpsideCategory>? = null,
    val upsidePerkTiles: UpsidePerkTilesResponse? = null,
) : MviBaseViewState
