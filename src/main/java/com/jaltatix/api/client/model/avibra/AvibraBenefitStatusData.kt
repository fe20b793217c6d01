/*
 * benefitStatus is null when absent, and url falls back to an empty string.
 */
package com.jaltatix.api.client.model.avibra

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvibraBenefitStatusData(
    @Json(name = "benefit_status")
    val benefitStatus: AvibraBenefitStatus? = null,
    @Json(name = "url")
    val url: String = ""
): Parcelable
