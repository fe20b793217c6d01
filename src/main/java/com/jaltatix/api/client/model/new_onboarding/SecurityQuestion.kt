package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A security question with the user's answer, as it is saved.
 */
@Parcelize
data class SecurityQuestion(
    @Json(name = "answer")
    var answer: String = "",
    @Json(name = "question")
    val question: String = ""
): Parcelable
