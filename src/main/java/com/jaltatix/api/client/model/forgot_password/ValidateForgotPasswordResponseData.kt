/*
 * Carries a single phone string from the phone key, null when the reply omits it.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateForgotPasswordResponseData(
    @Json(name = "phone")
    val phone: String? = null
): Parcelable
