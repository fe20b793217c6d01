/*
 * Holds the user's shipping profile under the profile key; it is null if absent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserShippingAddressGetResponseData(
    @Json(name = "profile")
    val profile: UserShippingAddressGetResponseProfile? = null
): Parcelable
