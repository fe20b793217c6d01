/*
 * Holds the JSON body for registering a device: its push token, OS, carrier, locale, currency and
 * app details, under the snake_case keys given by the Moshi @Json names. @Parcelize makes it
 * Parcelable, so the same object can also be passed in an Android Bundle or Intent. The model,
 * company_id and remember_device fields default to null and can be left out when the object is
 * built.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterDeviceRequest(
    @Json(name = "user_id")
    val userId : Long,

    @Json(name = "firebase_token")
    val firebaseToken : String,

    @Json(name = "os_type")
    val osType : OsType,

    @Json(name = "os_version")
    val osVersion : String,

    @Json(name = "cell_carrier")
    val cellCarrier : String,

    @Json(name = "device_id")
    val deviceId : String,

    @Json(name = "enabled")
    val enabled : Boolean,

    @Json(name = "channel")
    val channel: String,

    @Json(name = "lang_code")
    val langCode : Language,

    @Json(name = "country_code")
    val countryCode : Country,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "app_version")
    val appVersion : String,

    @Json(name = "app_type")
    val appType : AppType,

    @Json(name = "manufacturer")
    val manufacturer : String,

    @Json(name = "model")
    val model : String? = null,

    @Json(name = "company_id")
    val company : String? = null,

    @Json(name = "remember_device")
    val rememberDevice : Boolean? = null,

) : Parcelable {

    enum class OsType(val value: String) {
        @Json(name = "Android")
        ANDROID("Android"),

        @Json(name = "iOS")
        IOS("iOS"),
    }
}
