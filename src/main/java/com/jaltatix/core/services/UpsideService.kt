package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.ConvenienceStore
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessResponse
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponseData
import com.jaltatix.api.client.model.upside.UpsideOfferLimitResponse
import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse

/**
 * Upside offer calls: offers and their history, claiming, checking in and the daily limits.
 */
interface UpsideService {
    fun getUpsideOffersListFlow(offerStatus: String, offerCategory: String = ""): Flow<UpsideOfferHistoryResponseData>

    fun claimUpsideOfferFlow(offerId: String, locationId: String, timeZoneId: String): Flow<GenericResponse>

    fun claimUpsideOfferWithOfferResponse(
        offerId: String,
        locationId: String,
        timeZoneId: String,
        cashBacks: List<String>?,
        convenienceStore: ConvenienceStore?
    ): Flow<UpsideClaimSuccessResponse>

    fun unClaimUpsideOfferFlow(offerId: String): Flow<GenericResponse>

    fun checkInOfferFlow(offerId: String, location: LatLng?): Flow<GenericResponse>

    fun getUpsideOfferLimitFlow(timeZoneId: String): Flow<UpsideOfferLimitResponse>

    fun getDashboardPerksPillsFlow(): Flow<UpsidePerkTilesResponse>
}
