/*
 * Holds the metadata for a transaction list, and its single flag, hasTransactions, is false when
 * no value is supplied.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionMetaData(

    @Json(name = "has_transactions") val hasTransactions: Boolean = false

)  : Parcelable
