package com.jaltatix.api.client.model.upside

import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.ConvenienceStore
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Request to claim an upside offer.
 * @param channel Channel of request.
 * @param langCode Language code.
 * @param countryCode Country code.
 * @param locationId Location id.
 * @param timeZone Timezone.
 * @param appVersion App version.
 * @param appType App type.
 * @param cashBack Cash back.
 * @param convenienceStore Convenience store.
 */
@Parcelize
data class UpsideOfferClaimRequest(

    @Json(name = "channel")
    val channel: Channel? = null,

    @Json(name = "lang_code")
    val langCode: Language? = null,

    @Json(name = "country_code")
    val countryCode: Country? = null,

    @Json(name = "location_id")
    val locationId: String? = null,

    @Json(name = "timezone")
    val timeZone: String? = null,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID,

    @Json(name = "cashback")
    val cashBack: List<String>? = null,

    @Json(name = "convenience_store_discount")
    val convenienceStore: ConvenienceStore? = null

) : Parcelable
