/*
 * A platform's name, logo and company id as carried inside user information. Each of them may be
 * absent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPlatform(
    @Json(name = "platform_name")
    val platformName: String? = null,
    @Json(name = "platform_logo")
    val platformLogo: String? = null,
    @Json(name = "company_id")
    val companyId: String? = null
): Parcelable
