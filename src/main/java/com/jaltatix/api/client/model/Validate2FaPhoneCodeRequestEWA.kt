/*
 * Carries the request for checking a two-factor code sent to a phone: Moshi maps each property to
 * its snake_case JSON key through @Json, and Parcelable lets the object move between Android
 * components. writeToParcel writes the fields in one fixed order, and Creator.createFromParcel
 * reads them back in that same order. Nullable enums are preceded by an int presence flag, while
 * nullable strings rely on Parcel's own null handling. The CREATOR field in the companion object
 * exposes Creator to the Android framework.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Validate2FaPhoneCodeRequestEWA(
    @Json(name = "onboard_token") val onboardToken: String,
    @Json(name = "channel") val channel: Channel,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language,
    @Json(name = "country_code") val countryCode: Country,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "app_type") val appType: AppType,
    @Json(name = "twofac_code") val twofacCode: String,
    @Json(name = "device_id") val device_id: String? = null,
    @Json(name = "firebase_token") val firebaseToken: String? = null,
    @Json(name = "os_version") val osVersion: String? = null,
    @Json(name = "os_type") val osType: RegisterDeviceRequest.OsType? = null,
    @Json(name = "manufacturer") val manufacturer: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "device_type") val deviceType: String? = null,
    @Json(name = "device_version") val deviceVersion: String? = null,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "phone") val phone: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order here must match the argument order in createFromParcel exactly, so
        // adding or moving a field means changing both places together.
        parcel.writeString(onboardToken)
        // Enums travel as their constant name and are rebuilt with valueOf, which throws
        // IllegalArgumentException for a name that no constant has.
        parcel.writeString(channel.name)
        // A present value writes 1 and then its name, and an absent one writes only 0. The reader
        // checks this flag before it reads any string.
        if (company != null) {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        parcel.writeString(twofacCode)
        // Nullable strings need no flag, because writeString accepts null and readString returns
        // it.
        parcel.writeString(device_id)
        parcel.writeString(firebaseToken)
        parcel.writeString(osVersion)
        if (osType != null) {
            parcel.writeInt(1)
            parcel.writeString(osType.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(deviceType)
        parcel.writeString(deviceVersion)
        parcel.writeLong(userId)
        parcel.writeString(phone)
    }

    class Creator : Parcelable.Creator<Validate2FaPhoneCodeRequestEWA> {
        override fun createFromParcel(parcel: Parcel): Validate2FaPhoneCodeRequestEWA {
            return Validate2FaPhoneCodeRequestEWA(
                parcel.readString()!!,
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Company.valueOf(parcel.readString()!!)
                },
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RegisterDeviceRequest.OsType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Validate2FaPhoneCodeRequestEWA?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Validate2FaPhoneCodeRequestEWA> = Creator()
    }
}
