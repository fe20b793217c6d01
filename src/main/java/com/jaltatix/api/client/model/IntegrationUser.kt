/*
 * Holds the optional paid app user id of an integration.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntegrationUser(
    @Json(name = "paid_app_user_id")
    val paidAppUserId: String? = null
): Parcelable
