/*
 * Models a savings purse returned by the server, with its two tings, its balance and its status;
 * Parcelize writes the parcel code for all four nullable fields.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A savings purse of the user, tied to a card.
 */
@Parcelize
data class Purse(

    @Json(name = "ting")
    val ting: String? = null,

    @Json(name = "card_ting")
    val card_ting: String? = null,

    @Json(name = "balance")
    val balance: Double? = null,

    @Json(name = "status")
    val status: PurseStatus? = null
) : Parcelable {

    /**
     * Maps the status strings active and inactive; any other string the JSON sends has no constant
     * here.
     */
    enum class PurseStatus(val value: String) {

        @Json(name = "active")
        ACTIVE("active"),

        @Json(name = "inactive")
        INACTIVE("inactive")
    }
}
