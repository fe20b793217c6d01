package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebitCardRequest(
    @Json(name = "card_tokenized_id")
    val cardTokenizedId: String? = null,
    @Json(name = "card_number")
    val cardNumber: String? = null,
    @Json(name = "expiry_month")
    val expiryMonth: String? = null,
    @Json(name = "expiry_year")
    val expiryYear: String? = null
): Parcelable
