/*
 * Holds the payouts list of a payout history reply, or null when the "payouts" key is absent.
 */
package com.jaltatix.api.client.model.upc

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPayoutsHistoryResponseData(
    @Json(name = "payouts")
    val payouts: List<UserPayoutsData>? = null
) : Parcelable
