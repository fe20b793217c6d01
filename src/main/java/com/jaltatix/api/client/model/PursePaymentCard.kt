/*
 * Holds only the balance of the purse payment card, nullable.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PursePaymentCard(
    @Json(name = "balance")
    val balance: Double? = null
): Parcelable
