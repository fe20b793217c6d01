package com.jaltatix.api.client.model.address

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The answer of a USPS address check: the matched address, or one whose error tells why there was
 * no match. address is null when the answer held no address at all.
 */
@Parcelize
data class AddressValidateResponse(
    @Json(name = "address")
    val address: Address? = null
): Parcelable
