/*
 * One transaction type filter: the API's type key and its display name, both required in the JSON.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionTypeFilterItem(
    @Json(name = "type")
    val type: String,
    @Json(name = "display_name")
    val displayName: String
): Parcelable
