/*
 * Describes a popup request that Moshi turns into JSON and that can also be passed through an
 * Android Parcel. The @Json annotations give the snake_case keys, and appType defaults to ANDROID.
 * writeToParcel writes each field in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so both sides must change together. appType is sent as its enum
 * constant name.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostPopupRequestData(

    @Json(name = "action")
    val action: String,

    @Json(name = "channel")
    val channel: String,

    @Json(name = "country_code")
    val countryCode: String,

    @Json(name = "lang_code")
    val langCode: String,

    @Json(name = "source_id")
    val sourceId: Int,

    @Json(name = "device_type")
    val device_type: String,

    @Json(name = "company_id")
    val company: String,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PostPopupRequestData> {
        override fun createFromParcel(parcel: Parcel): PostPopupRequestData {
            // Arguments are positional, in writeToParcel order. AppType.valueOf throws
            // IllegalArgumentException if the stored name matches no constant.
            return PostPopupRequestData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PostPopupRequestData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(channel)
        parcel.writeString(countryCode)
        parcel.writeString(langCode)
        parcel.writeInt(sourceId)
        parcel.writeString(device_type)
        parcel.writeString(company)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }
}
