/*
 * Holds one feature flag that Moshi reads from snake_case JSON keys.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Any missing key parses as null, and flagStatus is the only field that can be reassigned.
 */
@Parcelize
data class FeatureFlagData(
    @Json(name = "flag_ting")
    val flagTing: String?,
    @Json(name = "flag_name")
    val flagName: String?,
    @Json(name = "flag_status")
    var flagStatus: Int?
) : Parcelable
