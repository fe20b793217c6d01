/*
 * The request body for updating notification settings, mapped to JSON by Moshi and written to a
 * Parcel in a fixed field order. Unlike SetEmailRequest, channel and company are required plain
 * strings. The settings array is written as a count followed by each Notification's own parcel
 * data. createFromParcel reads these back in the same sequence.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SetNotificationsRequest(
    @Json(name = "channel")
    val channel: String,

    @Json(name = "company_id")
    val company: String,

    @Json(name = "lang_code")
    val langCode: Language,

    @Json(name = "country_code")
    val countryCode: Country,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType,

    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "user_notifications_settings")
    val userNotificationsSettings: Array<Notification>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SetNotificationsRequest> {
        override fun createFromParcel(parcel: Parcel): SetNotificationsRequest {
            return SetNotificationsRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                Array(parcel.readInt()) { Notification.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SetNotificationsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(channel)
        writeString(company)
        writeString(langCode.name)
        writeString(countryCode.name)
        writeString(currency.name)
        writeString(appVersion)
        writeString(appType.name)
        writeString(deviceId)
        // The size is written before the elements so the reader knows how many Notification
        // entries to rebuild.
        with(userNotificationsSettings) {
            writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
