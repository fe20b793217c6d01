package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountRequest(
    @Json(name = "account_number")
    val accountNumber: String? = null,
    @Json(name = "routing_number")
    val routingNumber: String? = null,
    @Json(name = "account_type")
    val accountType: String? = null,
    @Json(name = "bank_name")
    val bankName: String? = null
): Parcelable
