/*
 * Describes one transaction, with every field nullable and mapped to a snake_case JSON key.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime

@Parcelize
data class HighSavingsTransactions(
    @Json(name = "transaction_id")
    val transactionId: String? = "",
    @Json(name = "transaction_type_id")
    val transactionTypeId: String? = "",
    @Json(name = "amount")
    val amount: Double? = 0.0,
    @Json(name = "raw_description")
    val rawDescription: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "transaction_date")
    val transactionDate: OffsetDateTime? = null,
    @Json(name = "category")
    val category: String? = "",
): Parcelable
