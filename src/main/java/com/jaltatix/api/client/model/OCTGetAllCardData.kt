/*
 * Pairs the app config with the list of cards a user can send instant transfers to; neither field
 * has a default, so both must be supplied.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class OCTGetAllCardData(
    @Json(name = "jaltatix_config")
    val jaltatixConfig: JaltatixConfig,
    @Json(name = "recipient_cards")
    val recipientCards: List<OCTCard>
): Parcelable
