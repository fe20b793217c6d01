package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** A US bank account as the user fills it in; each field is set once it passes its check. */
@Parcelize
data class BankAccountRequest(
    @Json(name = "account_number")
    var accountNumber: String? = null,
    @Json(name = "routing_number")
    var routingNumber: String? = null,
    @Json(name = "account_type")
    var accountType: String? = null,
    @Json(name = "bank_name")
    val bankName: String? = null,
    @Transient
    var confirmAccountNumber: String? = null
): Parcelable {
    /** Account and routing numbers and the account type are given, and the account number is confirmed. */
    fun isRequestValid(): Boolean =
        !accountNumber.isNullOrBlank() && accountNumber == confirmAccountNumber && !routingNumber.isNullOrBlank() && !accountType.isNullOrBlank()
}
