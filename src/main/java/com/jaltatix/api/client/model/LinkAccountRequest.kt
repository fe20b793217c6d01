/*
 * Carries the fields sent to link an account: channel, company, language, country, onboarding
 * token, optional identifier, password and app version, and the app type, which defaults to
 * ANDROID. JSON uses Moshi field names, while parceling stores each enum by its constant name and
 * every string in declaration order. The Creator rebuilds the object by reading the same nine
 * values back in that order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class LinkAccountRequest(
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "company_id")
    val company: Company,
    @Json(name = "lang_code")
    val langCode: Language,
    @Json(name = "country_code")
    val country: Country,
    @Json(name = "onboard_token")
    val token: String,
    @Json(name = "identifier")
    val username: String?,
    @Json(name = "password")
    val password: String?,
    @Json(name = "app_version")
    val appVersion: String?,
    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by constant name, not JSON value, so valueOf can restore them.
        parcel.writeString(channel.name)
        parcel.writeString(company.name)
        parcel.writeString(langCode.name)
        parcel.writeString(country.name)
        parcel.writeString(token)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinkAccountRequest> {
        override fun createFromParcel(parcel: Parcel): LinkAccountRequest {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // five !! reads throw if a null string comes back, while the three nullable strings
            // are passed through as read.
            return LinkAccountRequest(
                Channel.valueOf(parcel.readString()!!),
                Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                AppType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LinkAccountRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAccountRequest> = Creator()
    }
}
