/*
 * Holds a password sign-in request whose JSON keys come from Moshi annotations, and passes it as a
 * Parcelable. Each enum field is written as its constant name and restored with valueOf. The
 * argument order in createFromParcel must match the write order in writeToParcel, field for field.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PasswordAuthRequest(

    @Json(name = "channel") val channel: Channel,

    @Json(name = "company_id") val company: Company? = null,

    @Json(name = "lang_code") val langCode: Language,

    @Json(name = "country_code") val countryCode: Country,

    @Json(name = "currency") val currency: Currency,

    @Json(name = "app_version") val appVersion: String,

    @Json(name = "app_type") val appType: AppType,

    @Json(name = "identifier") val identifier: String,

    @Json(name = "password") val password: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel.name)
        // company is the only nullable field, and the flag tells the reader whether a name string
        // follows.
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(currency.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        parcel.writeString(identifier)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordAuthRequest> {
        override fun createFromParcel(parcel: Parcel): PasswordAuthRequest {
            return PasswordAuthRequest(
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PasswordAuthRequest?> {
            return arrayOfNulls(size)
        }
    }

}
