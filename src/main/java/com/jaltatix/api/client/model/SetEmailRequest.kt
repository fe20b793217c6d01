/*
 * The request body for setting a user's email. Moshi maps each property to its snake_case JSON
 * key, and Parcelable lets the request be passed through an Android Parcel. A Parcel carries no
 * field names, so writeToParcel and createFromParcel must handle the same fields in the same
 * order. Enums are stored as their name strings and rebuilt with valueOf.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SetEmailRequest(
    @Json(name = "user_id")
    val userId: Long,

    @Json(name = "channel")
    val channel: Channel,

    @Json(name = "company_id")
    val company: Company? = null,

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

    @Json(name = "email")
    val email: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SetEmailRequest> {
        override fun createFromParcel(parcel: Parcel): SetEmailRequest {
            // Arguments are read in constructor order. valueOf throws IllegalArgumentException on
            // a name that is not a constant, and each !! throws if a null string was read.
            return SetEmailRequest(
                parcel.readLong(),
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SetEmailRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(userId)
        writeString(channel.name)
        // Presence flag precedes the optional company
        company ?.let {
            writeInt(1)
            writeString(it.name)
        } ?: run {
            writeInt(0)
        }
        writeString(langCode.name)
        writeString(countryCode.name)
        writeString(currency.name)
        writeString(appVersion)
        writeString(appType.name)
        // email may be null. writeString records the null and readString returns it, so email
        // needs no presence flag, unlike company.
        writeString(email)
    }
}
