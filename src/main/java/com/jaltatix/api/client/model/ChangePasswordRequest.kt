/*
 * Carries a password-change request body. Moshi maps each property to the snake_case JSON key
 * named in its @Json annotation, and the Parcelable members let the object travel between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * Enums are stored by their constant name, and the optional company is preceded by a presence
 * flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ChangePasswordRequest(
    @Json(name = "current_password") val currentPassword:String = "",
    @Json(name = "new_password") val newPassword:String,
    @Json(name = "channel") val channel:Channel,
    @Json(name = "company_id") val company:Company? = null,
    @Json(name = "lang_code") val langCode:Language,
    @Json(name = "country_code") val countryCode: Country,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "app_version") val appVersion:String,
    @Json(name = "app_type") val appType: AppType,
    @Json(name = "password") val password:String? = null,
    @Json(name = "identifier") val identifier:String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null required string
     * makes its cast fail, and an enum name with no matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        Channel.valueOf(parcel.readString() as String),
        parcel.readInt().let { company ->
            if (company == 0) null else parcel.readString().let { Company.valueOf(it as String) }
        },
        Language.valueOf(parcel.readString() as String),
        Country.valueOf(parcel.readString() as String),
        Currency.valueOf(parcel.readString() as String),
        parcel.readString() as String,
        AppType.valueOf(parcel.readString() as String),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPassword)
        parcel.writeString(newPassword)
        parcel.writeString(channel.name)
        // A 0 or 1 flag tells the reader whether a company name follows. For example, a null
        // company writes only 0, so the next value the constructor reads is the language name.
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
        // password and identifier are written even when null, and the constructor takes them back
        // from readString without a cast.
        parcel.writeString(password)
        parcel.writeString(identifier)
    }

    override fun describeContents(): Int = 0

    /**
     * Android rebuilds instances through the static CREATOR field that this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ChangePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordRequest {
            return ChangePasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
