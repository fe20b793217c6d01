package com.jaltatix.api.client.model

import org.threeten.bp.OffsetDateTime
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurseTransactions(
    @Json(name = "ting")
    val ting: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "to_account_type")
    val toAccountType: String? = null,
    @Json(name = "from_account_type")
    val fromAccountType: String? = null,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime? = null
): Parcelable
