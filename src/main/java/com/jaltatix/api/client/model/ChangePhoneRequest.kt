/*
 * Carries a phone-change request. Moshi maps each property to the JSON key in its @Json
 * annotation, and the Parcelable members copy the object between Android components. Every field
 * except company is non-null, so the Parcel constructor casts each string it reads. Enums travel
 * by constant name, so valueOf only succeeds if that name still matches a constant.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ChangePhoneRequest (
    @Json(name = "phone") val phone:String,
    @Json(name = "channel") val channel: Channel,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language,
    @Json(name = "country_code") val countryCode: Country,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "app_version") val appVersion:String,
    @Json(name = "app_type") val appType: AppType,
    @Json(name = "identifier") val identifier:String,
    @Json(name = "password") val password:String

): Parcelable{
    /**
     * The read order must mirror writeToParcel exactly. The last two reads are identifier and then
     * password, matching the order the writer uses.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString() as String,
        parcel.readString() as String) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(channel.name)
        // This presence flag covers the optional company. A 1 is followed by the company name and
        // a 0 by nothing, which is how the constructor decides whether to read a string.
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

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<ChangePhoneRequest> {
        override fun createFromParcel(parcel: Parcel): ChangePhoneRequest {
            return ChangePhoneRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangePhoneRequest?> {
            return arrayOfNulls(size)
        }
    }
}
