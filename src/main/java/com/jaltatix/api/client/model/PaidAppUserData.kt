/*
 * Wraps the paid_app_user object of a response as user information, null when absent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaidAppUserData(
    @Json(name = "paid_app_user")
    val paidAppUser: UserInformation? = null
): Parcelable
