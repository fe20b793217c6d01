/*
 * Holds the optional URL of the KYC web form.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class KycWebUrlData(
    @Json(name = "kyc_form_url")
    val kycFormUrl: String? = null
): Parcelable
