/*
 * Links a user platform to that platform's user record; both are optional.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Integration(
    @Json(name = "platform")
    val platform: UserPlatform? = null,
    @Json(name = "user")
    val user: IntegrationUser? = null
): Parcelable
