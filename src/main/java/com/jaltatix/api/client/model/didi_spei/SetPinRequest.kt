/*
 * Carries a pin together with channel, optional company, country, language, app version and app
 * type, mapped to JSON by Moshi through the @Json keys. In the parcel, Channel, Company, Country,
 * Language and AppType travel as their name strings and are rebuilt with valueOf, so the writes
 * and reads must stay in the same order.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class SetPinRequest(
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "company_id") val company: Company?=null,
    @Json(name = "country_code")
    val countryCode: Country,
    @Json(name = "lang_code")
    val langCode: Language,
    @Json(name = "pin")
    val pin: String,
    @Json(name = "app_version")
    val appVersion: String,
    @Json(name = "app_type")
    val appType: AppType
) : Parcelable{
    /**
     * Seven fields come back in the order written; the Company slot is an int flag, followed by
     * the name string only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        Channel.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
        Country.valueOf(parcel.readString()!!),
        Language.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        AppType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel.name)
        // A null company writes only 0, so the reader's next readString lands on the country name
        // rather than a company name.
        val company = company
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(countryCode.name)
        parcel.writeString(langCode.name)
        parcel.writeString(pin)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetPinRequest> {
        override fun createFromParcel(parcel: Parcel): SetPinRequest {
            return SetPinRequest(parcel)
        }

        override fun newArray(size: Int): Array<SetPinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
