/*
 * Payload with the transaction list and optional paging metadata. Because transactions is an
 * Array, the data class's generated equality compares it by reference, not by content.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionResponseData(
    @Json(name = "transactions") val transactions: Array<Transaction>,
    @Json(name = "meta") val meta: TransactionResponseDataMeta? = null
) : Parcelable
