/*
 * Parcelable model that Moshi reads from the card_ting string and the show_tour number; neither
 * key may be null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivateCardResponseData(
    @Json(name = "card_ting")
    val cardTing: String,
    @Json(name = "show_tour")
    val showTour: Int
): Parcelable
