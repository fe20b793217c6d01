/*
 * Defines the closed set of events for this upside package: offer limits and history, claim and
 * unclaim results, location lists, content items, help topics, errors, logout and check-in.
 * Because the class is sealed, a when over UpsideEvent can cover every case without an else
 * branch.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideOfferLimitResponseData
import com.jaltatix.core.contentful.GasRewardsEyebrow
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.UpsideOfferDetails

sealed class UpsideEvent {
    data class UpsideOfferLimit(val items: UpsideOfferLimitResponseData): UpsideEvent()
    data class UpsideOffersList(val items: List<UpsideOfferHistoryResponse>): UpsideEvent()
    /**
     * Only offerId and categoryEnum are required; leaving out the rest gives null claim data and a
     * minThreshold of 0.
     */
    data class ClaimSuccess(
        val offerId: String, val categoryEnum: UpsideMerchantCategory,
        val claimData: UpsideClaimSuccessData? = null,
        val minThreshold : Int = 0
    ): UpsideEvent()
    data class Error(val throwable: Throwable): UpsideEvent()
    /**
     * Object cases carry no payload, so each one is a single shared instance matched by identity.
     */
    object HideUpsideTile: UpsideEvent()
    data class UnClaimSuccess(val offerId: String): UpsideEvent()
    data class LocationList(val items: List<AtmLocation> ): UpsideEvent()
    data class ShowUpsideTile(val index : Int, val item: AtmLocation): UpsideEvent()
    data class UpsideGasRewardsEyebrowContent(val gasRewardsEyebrow: GasRewardsEyebrow): UpsideEvent()
    data class UpsideDetailsContentFul(val contentFulItem: UpsideOfferDetails): UpsideEvent()
    data class HelpArticleSuccess(val help: HelpTopic): UpsideEvent()
    object Logout : UpsideEvent()
    object OnOfferCheckedIn : UpsideEvent()
}
