/*
 * User details from the API: app user id, company, contact data, whether an account already
 * exists, and the platform. existingAccount defaults to false when absent; the rest default to
 * null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInformation(
    @Json(name = "paid_app_user_id")
    val paidAppUserId: String? = null,
    @Json(name = "company_id")
    val companyId: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "existing_account")
    val existingAccount: Boolean = false,
    @Json(name = "platform")
    val platform: UserPlatform? = null
): Parcelable
