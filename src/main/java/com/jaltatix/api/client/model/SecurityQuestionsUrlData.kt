/*
 * Holds the security question form URL as a string, null when missing.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityQuestionsUrlData(
    @Json(name = "sec_question_form_url")
    val sec_question_form_url: String? = null
): Parcelable
