/*
 * Holds two balances, the total and the available one, both nullable Doubles that stay null when
 * missing.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaidAppBalanceData(
    @Json(name = "balance")
    val balance: Double? = null,
    @Json(name = "available_balance")
    val availableBalance: Double? = null
): Parcelable
