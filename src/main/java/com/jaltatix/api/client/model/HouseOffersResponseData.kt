package com.jaltatix.api.client.model

import com.squareup.moshi.Json
import android.graphics.Bitmap

/**
 * A house offer shown among the reward tiles. Its content (icon) comes from the CMS; image holds the
 * icon once it is loaded, and is never sent or received.
 */
data class HouseOffersResponseData(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "contentful")
    val contentful: HouseOfferContent? = null
) {
    @Transient
    var image: Bitmap? = null
}

/** The CMS content of a house offer. */
data class HouseOfferContent(
    @Json(name = "icon")
    val icon: String? = null
)
