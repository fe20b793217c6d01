/*
 * Models the reply to an edit-ACH-recipient call: a status, a message and a data wrapper, none of
 * them nullable.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditACHRecipientResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: EditACHRecipientResponseData
) : Parcelable
