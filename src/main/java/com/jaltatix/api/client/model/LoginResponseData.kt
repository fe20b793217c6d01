/*
 * Login result data: the user and the user id, a temporary flag sent as an integer rather than a
 * boolean, whether verification is required, the user tags and a failure reason text. All are
 * optional, so callers must handle any missing part.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResponseData(
    @Json(name = "user")
    val user: User? = null,
    @Json(name = "user_id")
    val userId: Long? = null,
    @Json(name = "is_temporary")
    val isTemporary: Int? = null,
    @Json(name = "verification_required")
    val verificationRequired: Boolean? = null,
    @Json(name = "user_tags")
    val userTags: UserTags? = null,
    @Json(name = "fail_reason")
    val failReason: String? = null
): Parcelable
