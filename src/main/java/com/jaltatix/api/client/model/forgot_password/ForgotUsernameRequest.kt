/*
 * Holds the fields of a forgot-username request, with Moshi mapping each property to the JSON key
 * in its @Json annotation and app type defaulting to ANDROID. The same object can also pass
 * through an Android Parcel: writeToParcel flattens it and CREATOR rebuilds it, reading values
 * back in exactly the order they were written, with enums as their names and the optional company
 * behind a 0/1 flag.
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

data class ForgotUsernameRequest(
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
    @Json(name = "app_version")
    val appVersion: String,
    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ForgotUsernameRequest> {
        override fun createFromParcel(parcel: Parcel): ForgotUsernameRequest {
            // Arguments follow the write order. An enum name that its enum does not contain makes
            // valueOf throw IllegalArgumentException.
            return ForgotUsernameRequest(
                parcel.readString()!!,
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ForgotUsernameRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(channel.name)
        // The flag tells createFromParcel whether a company name follows: null writes only 0,
        // otherwise it writes 1 and then the name.
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }
}
