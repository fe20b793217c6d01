/*
 * One filter for reward transactions: its type and type value, both nullable Strings.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardTransactionFilter(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "type_value")
    val typeValue: String? = null
): Parcelable
