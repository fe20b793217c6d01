/*
 * Turns a merchant location response into dashboard state: gas and food merchants become selected
 * cashback offer cards, and an empty result either retries with a refined radius or clears the
 * list.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

import timber.log.Timber

internal suspend fun handleMerchantLocationResponse(
    model: DashboardViewModel,
    response: MerchantLocationResponseData,
    radius: Int,
    location: LatLng,
    category: UpsideMerchantCategory,
) {
    val locations = response.locations
    // An empty list gets a retry or a cleared list.
    if (locations.isNullOrEmpty()) {
        // Only a search made with radius 4 is retried, using model.refineRadius(category); any
        // other radius just clears the offers.
        if (radius == 4) {
            // Try refined radius
            model.updateMerchantLocations(location, category, model.refineRadius(category))
        } else {
            model.setState(ClearMerchantLocations)
        }
    } else {
        // Each merchant gets its own click handler; categories other than GAS and FOOD log a
        // warning and map to null, which mapNotNull drops, so the stored list can be empty.
        val markersData = locations.mapNotNull { merchant ->
            val onClick = MerchantLocationCardClick(model)
            when (category) {
                UpsideMerchantCategory.GAS -> CashBackOfferType.Gas(
                    currentLocation = location,
                    merchantLocation = merchant,
                    onClick = onClick,
                    isSelected = true,
                )


                UpsideMerchantCategory.FOOD -> CashBackOfferType.Food(
                    currentLocation = location,
                    merchantLocation = merchant,
                    onClick = onClick,
                    isSelected = true,
                )


                else -> {
                    Timber.tag("DashboardViewModel").w("Unexpected category: $category")
                    null
                }
            }
        }
        model.setState(SetMerchantLocations(markersData))
    }
    // Runs on every path, including after the retry call returns, so isUpdatingMerchants ends
    // false.
    model.setState(ResetMerchantLocationsState)
}
