package com.jaltatix.api.client.model.upside

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Upside offer history Data.
 * @param offers List of offers.
 */
@Parcelize
data class UpsideOfferHistoryData (

    @Json(name = "offers")
    val offers: List<UpsideOfferHistoryResponse>

) : Parcelable
