package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One month's bar of the spend insights chart: [month] as yyyy-MM and its spending as a
 * [percentage] of the bar scale, or as the [totalSpending] amount. [isSelected] marks the highlighted bar on screen.
 */
@Parcelize
data class Insights(
    @Json(name = "month")
    val month: String = "",
    @Json(name = "percentage")
    val percentage: Double = 0.0,
    @Json(name = "total_spending")
    val totalSpending: Double? = null,
    var isSelected: Boolean = false
): Parcelable
