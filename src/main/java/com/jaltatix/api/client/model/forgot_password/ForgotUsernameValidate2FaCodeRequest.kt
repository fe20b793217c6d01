/*
 * Holds a forgot-username request that also carries a two-factor code under the "twofac" key, with
 * Moshi mapping each property to its @Json key and app type defaulting to ANDROID. It is also
 * Parcelable: writeToParcel and createFromParcel must agree on field order, enums travel as their
 * names and the optional company is preceded by a 0/1 flag.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class ForgotUsernameValidate2FaCodeRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "company_id")
    val company: Company? = null,
    @Json(name = "lang_code")
    val langCode: Language,
    @Json(name = "country_code")
    val countryCode: Country,
    @Json(name = "twofac")
    val twoFactor: String?=null,
    @Json(name = "app_version")
    val appVersion: String?,
    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ForgotUsernameValidate2FaCodeRequest> {
        override fun createFromParcel(parcel: Parcel): ForgotUsernameValidate2FaCodeRequest {
            // The two readString calls without !! match twoFactor and appVersion, which may be
            // null. A null written by writeString comes back as null, so swapping their order
            // would silently exchange the code and the version.
            return ForgotUsernameValidate2FaCodeRequest(
                parcel.readString()!!,
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                AppType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ForgotUsernameValidate2FaCodeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(channel.name)
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        // Written before appVersion to match the read order; writeString accepts null for these
        // two nullable fields.
        parcel.writeString(twoFactor)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }
}
