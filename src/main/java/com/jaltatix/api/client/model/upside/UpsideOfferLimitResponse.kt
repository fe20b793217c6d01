package com.jaltatix.api.client.model.upside

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Upside offer limit response.
 * @param data Offer limit data.
 * @param message Message.
 * @param status Status.
 */
@Parcelize
data class UpsideOfferLimitResponse (
    @Json(name = "data")
    val data: UpsideOfferLimitResponseData,

    @Json(name = "message")
    val message: String,

    @Json(name = "status")
    val status: String

) : Parcelable
