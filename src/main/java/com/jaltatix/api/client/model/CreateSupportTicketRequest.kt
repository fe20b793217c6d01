/*
 * Describes a support ticket request whose properties Moshi reads and writes under the snake_case
 * JSON keys named in each @Json annotation.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Channel, language, country, app version, app details and OS version must be given; company,
 * email, category, message and file default to null when omitted.
 */
@Parcelize
data class CreateSupportTicketRequest (

    @Json(name = "channel")
    val channel: Channel,

    @Json(name = "company_id")
    val company: Company? = null,

    @Json(name = "lang_code")
    val langCode: Language,

    @Json(name = "country_code")
    val countryCode: Country,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_details")
    val appDetails: AppType,

    @Json(name = "os_version")
    val os_version: String,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "file")
    val file: File? = null

): Parcelable
