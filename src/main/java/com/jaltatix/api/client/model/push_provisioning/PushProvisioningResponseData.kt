/*
 * An encrypted_data string plus an address made of lines, city, state, country and postal code,
 * with every field optional. The string is kept as received and is not decrypted here.
 */
package com.jaltatix.api.client.model.push_provisioning

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushProvisioningResponseData(
    @Json(name = "encrypted_data")
    val encryptedData: String? = null,
    @Json(name = "address_line1")
    val addressLine1: String? = null,
    @Json(name = "address_line2")
    val addressLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null
): Parcelable
