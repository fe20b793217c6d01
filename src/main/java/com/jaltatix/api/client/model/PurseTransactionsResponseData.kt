/*
 * Wraps the purse_transactions list of a response, null when the JSON leaves it out.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurseTransactionsResponseData(
    @Json(name = "purse_transactions")
    val purseTransactions: List<PurseTransactions>? = null
): Parcelable
