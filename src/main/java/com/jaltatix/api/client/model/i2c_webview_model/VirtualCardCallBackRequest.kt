/*
 * Carries the callback request for a virtual card web view, with Moshi mapping each property to
 * the JSON key in its annotation. The request holds optional channel, company, language, country,
 * currency, app version and app type values, plus a required response code. writeToParcel and
 * CREATOR.createFromParcel move these values through an Android Parcel in constructor order, so
 * the two must change together.
 */
package com.jaltatix.api.client.model.i2c_webview_model

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class VirtualCardCallBackRequest (
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "company") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "app_type") val appType: AppType? = null,

    @Json(name = "response_code")
    val response_code: String
) : Parcelable {


    /**
     * The order of writes here is the parcel format, so adding, removing or reordering a field
     * without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Typed values are stored by their name behind a marker int, where 0 means null and no
        // string follows. For example, a null channel and a set company give 0, then 1 and
        // company.name.
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(channel.name)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        if (langCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(langCode.name)
        }
        if (countryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(countryCode.name)
        }
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(currency.name)
        }
        // appVersion is a plain String and is written with no marker, because writeString accepts
        // null and readString gives it back as null.
        parcel.writeString(appVersion)
        if (appType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appType.name)
        }
        // response_code is required and written last, and createFromParcel reads it back with !!.
        parcel.writeString(response_code)
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VirtualCardCallBackRequest> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps these reads in the same order
         * as writeToParcel. A nonzero marker makes it read the name and pass it to that type's
         * valueOf.
         */
        override fun createFromParcel(parcel: Parcel): VirtualCardCallBackRequest {
            return VirtualCardCallBackRequest(
                parcel.readInt().let { if (it == 0) null else Channel.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Company.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Language.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Country.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Currency.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else AppType.valueOf(parcel.readString()!!) },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VirtualCardCallBackRequest?> {
            return arrayOfNulls(size)
        }
    }

}
