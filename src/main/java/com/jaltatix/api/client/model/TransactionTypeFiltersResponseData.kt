/*
 * The list of transaction type filters. filters has no default, so the reply must include it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionTypeFiltersResponseData(
    @Json(name = "filters")
    val filters: List<TransactionTypeFilterItem>
): Parcelable
