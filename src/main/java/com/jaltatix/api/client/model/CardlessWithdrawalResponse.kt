package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A cardless withdrawal: its code and amounts, or the errors that stopped it.
 */
@Parcelize
data class CardlessWithdrawalResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "errors")
    val errors: List<Error> = emptyList(),
    @Json(name = "data")
    val data: CardlessWithdrawalUIInfo? = null
): Parcelable
