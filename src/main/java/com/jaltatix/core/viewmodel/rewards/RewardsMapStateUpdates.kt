/*
 * Extension functions and properties on RewardsMapViewModelState, each giving the next state. Most
 * return copy with one or two fields replaced, three return the receiver itself, and three
 * delegate to ToggleExpandedState, SetMappedLatLngState or UpdateMerchantCategoryState. The
 * copy-based and identity ones leave the receiver unchanged. Properties defined with get() build
 * their result on every read, so nothing is cached. Being internal, they can be called only within
 * this module.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.core.contentful.GasCashBackInfo
import com.jaltatix.core.contentful.GasRewardsEyebrow

/*
 * The state updates RewardsMapViewModel applies through setState/updateState.
 */

internal fun RewardsMapViewModelState.myLocationUpdate(location: LatLng) = copy(myLocation = location)

/**
 * Sets currentLatLng; currentLocationUpdate below makes the same change.
 */
internal fun RewardsMapViewModelState.currentLatLngUpdate(location: LatLng) = copy(currentLatLng = location)

internal fun RewardsMapViewModelState.currentLocationUpdate(location: LatLng) = copy(currentLatLng = location)

/**
 * Accepts null, which clears currentLatLng.
 */
internal fun RewardsMapViewModelState.autoCompleteLocationUpdate(location: LatLng?) = copy(currentLatLng = location)

/** The map is centred on the device location: the location button has nothing to do. */
internal val RewardsMapViewModelState.locationUnchangedUpdate get() = copy(isLocationButtonEnabled = false)

/**
 * The opposite of locationUnchangedUpdate: the location button becomes usable.
 */
internal val RewardsMapViewModelState.locationChangedUpdate get() = copy(isLocationButtonEnabled = true)

/**
 * Four updates write currentLocations: this one and rewardFilterUpdate accept null, while
 * filteredOfferUpdate and currentLocationsUpdate do not.
 */
internal fun RewardsMapViewModelState.filteredLocationsUpdate(locations: List<AtmLocation>?) = copy(currentLocations = locations)

internal fun RewardsMapViewModelState.filteredOfferUpdate(locations: List<AtmLocation>) = copy(currentLocations = locations)

internal fun RewardsMapViewModelState.rewardFilterUpdate(locations: List<AtmLocation>?) = copy(currentLocations = locations)

internal fun RewardsMapViewModelState.currentLocationsUpdate(locations: List<AtmLocation>) = copy(currentLocations = locations)

internal fun RewardsMapViewModelState.allLocationsUpdate(locations: List<AtmLocation>) = copy(allLocations = locations)

/**
 * Keeps only info.text; the rest of GasCashBackInfo is dropped.
 */
internal fun RewardsMapViewModelState.gasCashBackInfoUpdate(info: GasCashBackInfo) = copy(gasCashBack = info.text)

internal fun RewardsMapViewModelState.gasRewardsEyebrowUpdate(eyebrow: GasRewardsEyebrow) = copy(gasRewardsEyebrow = eyebrow)

/** The state keeps no reward-info loading flag: starting and ending the request leave it as it is. */
internal val RewardsMapViewModelState.rewardInfoResetUpdate get() = this

/**
 * Returns the receiver, so a failed request keeps the previous rewardInfo.
 */
internal val RewardsMapViewModelState.rewardInfoErrorUpdate get() = this

internal fun RewardsMapViewModelState.rewardInfoUpdate(rewardInfo: RewardInfo?) = copy(rewardInfo = rewardInfo)

/** The point the locations are searched around. */
internal fun RewardsMapViewModelState.merchantLocationsLoadingUpdate(location: LatLng) = copy(mappedLatLng = location)

/** Drops the locations of the previous search before a new one. */
internal val RewardsMapViewModelState.merchantLocationsResetUpdate
    get() = copy(allLocations = null, currentLocations = null)

/**
 * Returns the receiver, so after merchantLocationsResetUpdate a failure leaves both location lists
 * null.
 */
internal val RewardsMapViewModelState.merchantLocationsErrorUpdate get() = this

/**
 * Sets only minTierPercentage; percentageUpdate below also sets filterPercentage.
 */
internal fun RewardsMapViewModelState.defaultMaxUpdate(tierPercent: Double) = copy(minTierPercentage = tierPercent)

internal fun RewardsMapViewModelState.percentageUpdate(percentage: Double, filterPercentage: Double) =
    copy(minTierPercentage = percentage, filterPercentage = filterPercentage)

/**
 * Sets shouldLogin; no update here sets it back to false.
 */
internal val RewardsMapViewModelState.logoutUpdate get() = copy(shouldLogin = true)

/**
 * ToggleExpandedState builds a new state on each read of this property.
 */
internal val RewardsMapViewModelState.expandedStateUpdate get() = ToggleExpandedState(this)

/**
 * Delegates to SetMappedLatLngState, while merchantLocationsLoadingUpdate copies mappedLatLng
 * directly.
 */
internal fun RewardsMapViewModelState.mappedLatLngUpdate(latLng: LatLng) = SetMappedLatLngState(latLng)(this)

internal fun RewardsMapViewModelState.referrerUpdate(referrer: String) = copy(referrer = referrer)

internal fun RewardsMapViewModelState.autoCompleteUpdate(isAutoComplete: Boolean) =
    copy(isAutoCompleteGoogleMapEnabled = isAutoComplete)

internal fun RewardsMapViewModelState.touchEnabledUpdate(isTouchEnabled: Boolean) =
    copy(isTouchEnabledGoogleMapEnabled = isTouchEnabled)

internal fun RewardsMapViewModelState.merchantCategoryUpdate(category: String) = UpdateMerchantCategoryState(category)(this)

internal fun RewardsMapViewModelState.rewardsFilterUpdate(rewardsFilter: RewardsFilter) = copy(rewardsFilter = rewardsFilter)
