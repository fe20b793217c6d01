/*
 * Status, message and the benefit status data. data is required, so a reply without it fails to
 * parse instead of yielding null.
 */
package com.jaltatix.api.client.model.avibra

import android.os.Parcelable
import com.squareup.moshi.Json
import com.jaltatix.api.client.model.RequestStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvibraBenefitStatusResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: AvibraBenefitStatusData
): Parcelable
