/*
 * Holds a request keyed by a user id, with an optional company and an optional new password. Moshi
 * maps each property to the snake_case JSON key in its @Json annotation. The Parcelable side
 * writes the fields in one fixed order and CREATOR reads them back in that same order. Enum values
 * travel as their constant names and are rebuilt with valueOf.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddPasswordRequest(
    @Json(name = "user_id") val userId: Long,
    @Json(name = "channel") val channel: Channel,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language,
    @Json(name = "country_code") val countryCode: Country,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "app_type") val appType: AppType,
    @Json(name = "new_password") val newPassword: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddPasswordRequest> {
        /**
         * Reads each field in the order writeToParcel wrote it. valueOf throws
         * IllegalArgumentException for a name that matches no constant, and each !! throws if a
         * required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AddPasswordRequest {
            return AddPasswordRequest(
                parcel.readLong(),
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(channel.name)
        // A presence flag precedes the optional company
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
        // Written last and nullable, so readString yields null when no new password was set.
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int = 0
}
