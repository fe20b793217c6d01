/*
 * Holds only the recipient_card_ting value of a card, null when it is missing.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class OctData(
    @Json(name = "recipient_card_ting")
    val recipientCardTing: String? = null
): Parcelable
