/*
 * Describes common request context in which every field is optional, for JSON mapping via Moshi
 * and for Parcel transfer. Each enum field is written as a 0/1 presence int followed, when 1, by
 * its constant name. Only appVersion is written as a bare nullable string. The reader must mirror
 * this exact field order and marker layout, or later fields are read from the wrong position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GenericRequest(@Json(name = "channel") val channel: Channel? = null,
                          @Json(name = "lang_code") val langCode: Language? = null,
                          @Json(name = "country_code") val countryCode: Country? = null,
                          @Json(name = "currency") val currency: Currency? = null,
                          @Json(name = "app_version") val appVersion: String? = null,
                          @Json(name = "app_type") val appType: AppType? = null,
                          @Json(name = "company_id") val company: Company? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GenericRequest> {
        override fun createFromParcel(parcel: Parcel): GenericRequest {
            // Kotlin evaluates arguments left to right, so each readInt/readString pair consumes
            // the Parcel in the sequence writeToParcel produced; a nonzero marker means the name
            // string follows.
            return GenericRequest(
                    parcel.readInt().let { if (it != 0) Channel.valueOf(parcel.readString()!!) else null },
                    parcel.readInt().let { if (it != 0) Language.valueOf(parcel.readString()!!) else null },
                    parcel.readInt().let { if (it != 0) Country.valueOf(parcel.readString()!!) else null },
                    parcel.readInt().let { if (it != 0) Currency.valueOf(parcel.readString()!!) else null },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) AppType.valueOf(parcel.readString()!!) else null },
                    parcel.readInt().let { if (it != 0) Company.valueOf(parcel.readString()!!) else null })
        }

        override fun newArray(size: Int): Array<GenericRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (channel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(channel.name)
        }
        if (langCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(langCode.name)
        }
        if (countryCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(countryCode.name)
        }
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currency.name)
        }
        // No marker here because writeString stores null itself; createFromParcel matches this
        // with a plain readString.
        dest.writeString(appVersion)
        if (appType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(appType.name)
        }

        // Company comes last in both the writer and the reader's argument list, matching the
        // constructor's parameter order.
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(company.name)
        }
    }
}
