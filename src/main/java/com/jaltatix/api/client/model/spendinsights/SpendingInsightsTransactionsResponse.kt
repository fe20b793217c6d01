/*
 * Wraps a reply that lists transactions for spending insights under the "transactions" key rather
 * than "data", with status and message beside it; all three stay null when absent.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.Transaction
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingInsightsTransactionsResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "transactions")
    val transactions: List<Transaction>? = null
): Parcelable
