/*
 * Holds the detailed description text of a payout, null when the response omits it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutDescriptionData(
    @Json(name = "detailed_description")
    val detailedDescription: String? = null
): Parcelable
