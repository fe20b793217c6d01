/*
 * Carries a list of transactions with the budget, the amount left and the total spending. Every
 * field is optional and defaults to null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendInsightsTransactionsResponseData(
    @Json(name = "transactions")
    val transactions: List<Transaction>? = null,
    @Json(name = "budget")
    val budget: Double? = null,
    @Json(name = "amount_left")
    val amountLeft: Double? = null,
    @Json(name = "total_spending")
    val totalSpending: Double? = null
): Parcelable
