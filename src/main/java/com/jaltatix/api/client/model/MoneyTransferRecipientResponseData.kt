/*
 * Wraps the single recipient a response carries; recipient stays null when the JSON leaves it out.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyTransferRecipientResponseData(
    @Json(name = "recipient")
    val recipient: MoneyTransferRecipientDataItem? = null
): Parcelable
