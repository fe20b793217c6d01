/*
 * exists defaults to false when absent, while card_exists_response stays null when absent, so the
 * two can differ.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyUserCardExistsResponseData(
    @Json(name = "exists")
    val exists: Boolean = false,
    @Json(name = "card_exists_response")
    val cardExistsResponse: Boolean? = null
): Parcelable
