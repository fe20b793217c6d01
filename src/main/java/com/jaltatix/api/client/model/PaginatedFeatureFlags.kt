/*
 * Holds the feature_flags list of a response and nothing else; the list is null when absent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaginatedFeatureFlags(
    @Json(name = "feature_flags")
    val featureFlags: List<FeatureFlagData>? = null
) : Parcelable
