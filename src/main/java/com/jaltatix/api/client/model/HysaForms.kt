/*
 * One form file: a required file name and an optional presigned URL to fetch it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class HysaForms(
    @Json(name = "file_name")
    val fileName: String,
    @Json(name = "presigned_url")
    val presignedUrl: String? = null
): Parcelable
