/*
 * Data of the cardless ATM limits reply: an optional fee and an optional list of limits.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardlessATMLimitsData(
    @Json(name = "fee")
    val fee: Double? = null,
    @Json(name = "limits")
    val limits: List<Limit>? = null
): Parcelable
