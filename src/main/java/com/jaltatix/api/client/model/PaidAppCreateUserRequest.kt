package com.jaltatix.api.client.model

import android.os.Parcelable
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The sign-up form as the user fills it in: the screen sets each field as it passes its check
 * (blank when it fails).
 */
@Parcelize
data class PaidAppCreateUserRequest(
    @Json(name = "first_name")
    var firstName: String = "",
    @Json(name = "last_name")
    var lastName: String = "",
    @Json(name = "email")
    var email: String = "",
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "username")
    var username: String = "",
    @Json(name = "password")
    var password: String = "",
    @Json(name = "confirm_password")
    var confirmPassword: String = "",
    @Json(name = "security_questions")
    val securityQuestions: List<SecurityQuestion> = emptyList(),
    @Json(name = "onboard_token")
    var onboardToken: String = "",
    @Json(name = "terms_checked")
    var termsChecked: Boolean = false
): Parcelable {
    /** Names, e-mail, phone and a confirmed password are given, every question is answered and the terms are accepted. */
    val isRequestValid: Boolean
        get() = listOf(firstName, lastName, email, phone, password).none { it.isBlank() } && password == confirmPassword &&
            securityQuestions.none { it.answer.isBlank() } && termsChecked
}

/** What a sign-up answers: the new session and the user. */
@Parcelize
data class PaidAppCreateUserResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: Data? = null
): Parcelable
