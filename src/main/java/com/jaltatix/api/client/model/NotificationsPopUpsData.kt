/*
 * Wraps the list of popups a response carries, null when the JSON gives none.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsPopUpsData(
    @Json(name = "popups")
    val popups: List<Popup>? = null
): Parcelable
