/*
 * Holds the required list of transfer limit details for sending money.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMoneyInfoResponseData(
    @Json(name = "limit")
    val limit: List<TransferLimitDetail>
): Parcelable
