/*
 * Holds the list of recipients from a response; the list and each of its entries may be null, so
 * callers filter before use.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyTransferRecipientsResponseData(
    @Json(name = "recipients")
    val recipients: List<MoneyTransferRecipientDataItem?>? = null
): Parcelable
