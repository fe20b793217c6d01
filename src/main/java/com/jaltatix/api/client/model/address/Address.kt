package com.jaltatix.api.client.model.address

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A US postal address as the USPS address check takes and returns it. USPS puts the apartment or
 * suite in address1 and the street in address2. error holds the description USPS gave when the
 * address could not be matched.
 */
@Parcelize
data class Address(
    @Json(name = "address1")
    val address1: String = "",
    @Json(name = "address2")
    val address2: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "state")
    val state: String = "",
    @Json(name = "zip5")
    val zip5: String = "",
    @Json(name = "zip4")
    val zip4: String? = null,
    @Json(name = "error")
    val error: String? = null
): Parcelable
