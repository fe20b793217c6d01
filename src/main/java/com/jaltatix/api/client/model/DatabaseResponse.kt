/*
 * Holds a balance and its "balance_on" string; both are null when the constructor omits them.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatabaseResponse (

    @Json(name = "balance")
    val balance: Double? = null,

    @Json(name = "balance_on")
    val balanceOn: String? = null

): Parcelable
