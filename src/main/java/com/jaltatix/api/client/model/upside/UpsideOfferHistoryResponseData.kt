package com.jaltatix.api.client.model.upside

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Upside offer history response data.
 * @param data Offers data.
 * @param message Message.
 * @param status Status.
 */
@Parcelize
data class UpsideOfferHistoryResponseData (

    @Json(name = "data")
    val data: UpsideOfferHistoryData,

    @Json(name = "message")
    val message: String,

    @Json(name = "status")
    val status: String

) : Parcelable
