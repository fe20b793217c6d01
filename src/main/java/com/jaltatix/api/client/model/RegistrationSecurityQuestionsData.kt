/*
 * Wraps the list of security questions under the security_questions key, and the list is empty
 * when the object is built without it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationSecurityQuestionsData(

    @Json(name = "security_questions")
    val securityQuestion: List<Questions> = mutableListOf(),
) : Parcelable
