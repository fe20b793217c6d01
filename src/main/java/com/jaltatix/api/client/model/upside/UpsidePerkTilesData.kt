/*
 * Wraps the list of UpsideCategory entries under the JSON "data" key, null if absent.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpsidePerkTilesData(
    @Json(name = "data")
    val data: List<UpsideCategory>? = null
): Parcelable
