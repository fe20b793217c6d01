package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The shipping profile of the user. The embossed name is not sent by the server: screens fill it from
 * the first and last names before showing the card.
 */
@Parcelize
data class UserShippingAddressGetResponseProfile(
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "address_line1")
    val addressLine1: String? = null,
    @Json(name = "address_line2")
    val addressLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null,
    @Json(name = "embossed_name")
    var embossedName: String? = null
): Parcelable
