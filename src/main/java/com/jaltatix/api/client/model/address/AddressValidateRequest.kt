package com.jaltatix.api.client.model.address

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A USPS address check: the API revision, the account's user id and password, and the address.
 */
@Parcelize
data class AddressValidateRequest(
    @Json(name = "revision")
    val revision: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "address")
    val address: Address
): Parcelable
