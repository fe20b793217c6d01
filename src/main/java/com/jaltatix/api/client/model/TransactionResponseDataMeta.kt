/*
 * Paging counters that come with a transaction list: total records, returned records, limit and
 * offset. Every field is nullable and defaults to null, so callers must handle values the server
 * leaves out.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionResponseDataMeta(
    @Json(name = "total_records") val totalRecords: Int? = null,
    @Json(name = "returned_records") val returnedRecords: Int? = null,
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "offset") val offset: Int? = null
) : Parcelable
