/*
 * Holds the view state for a map screen showing ATM locations, reward info, a rewards filter, map
 * position and toggles, as one immutable MviBaseViewState value. Every field has a default, so a
 * no-argument instance is a valid starting state that later states derive from.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.core.contentful.GasRewardsEyebrow
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * Data class copy() copies references, so the mutable merchantList and the atmListAdapter are
 * shared by every copied state. A change made through one state shows in all of them and also
 * affects equality checks.
 */
data class RewardsMapViewModelState(
    val gasCashBack: String = "",
    val gasRewardsEyebrow: GasRewardsEyebrow? = null,
    val rewardInfo: RewardInfo? = null,
    val shouldAnimate: Boolean = false,
    val shouldLogin: Boolean = false,
    val onlyFreeAtm: Boolean = false,
    val currentLatLng: LatLng? = null,
    val myLocation: LatLng? = null,
    val allLocations: List<AtmLocation>? = null,
    val currentLocations: List<AtmLocation>? = null,
    val isAutoCompleteGoogleMapEnabled: Boolean=false,
    val isTouchEnabledGoogleMapEnabled: Boolean=false,
    val referrer: String = "",
    val merchantList: MutableList<Pair<AtmLocation, Marker>> = mutableListOf(),
    val atmListAdapter:RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val isExpanded: Boolean = false,
    val minTierPercentage : Double = 0.0,
    val filterPercentage : Double = 0.0,
    val merchantCategory: String = "",
    val rewardsFilter: RewardsFilter = RewardsFilter(),
    val isLocationButtonEnabled :  Boolean = true,
    val mappedLatLng : LatLng? = null,
    val mapState: MapState? = null
): MviBaseViewState
