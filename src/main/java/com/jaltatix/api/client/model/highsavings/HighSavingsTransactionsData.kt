/*
 * Holds the transactions array and meta object from a transaction reply's data block, each mapped
 * from its JSON key.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so that instances can be passed between Android
 * components.
 */
@Parcelize
data class HighSavingsTransactionsData(
    @Json(name = "transactions") val transactions: Array<HighSavingsTransactions>,
    @Json(name = "meta") val meta: TransactionMetaData

) : Parcelable
