/*
 * Carries the bill payment fee, which defaults to 0.0 when not given.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillPayeeLimitResponseData(
    @Json(name = "fee")
    val fee: Double = 0.0
): Parcelable
