package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion

@Parcelize
data class PaidAppCreateUserRequest(
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "username")
    val username: String? = null,
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "confirm_password")
    val confirmPassword: String? = null,
    @Json(name = "security_questions")
    val securityQuestions: List<SecurityQuestion>? = null
): Parcelable
