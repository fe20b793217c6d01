/*
 * Wraps the edited ACHRecipient under the JSON key "recipient", as the data part of
 * EditACHRecipientResponse.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditACHRecipientResponseData(
    @Json(name = "recipient") val recipient: ACHRecipient
) : Parcelable
