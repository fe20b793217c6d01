/*
 * Holds a request carrying a social insurance number plus channel, language, country and app
 * details, all as plain strings mapped to JSON keys by Moshi. It is Parcelable: writeToParcel
 * writes the six strings in declaration order and createFromParcel reads them back in that same
 * order.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/***
   sin - social insurance number, sent under the "ssn" key
   ***/
data class SendSINRequest(
    @Json(name = "channel")
    val channel: String,

    @Json(name = "lang_code")
    val langCode: String,

    @Json(name = "country_code")
    val countryCode: String,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: String,

    @Json(name = "ssn")
    val sin: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendSINRequest> {
        override fun createFromParcel(parcel: Parcel): SendSINRequest {
            // Every value is asserted non-null with !!, which holds because writeToParcel only
            // writes non-null properties. Reordering either side would swap fields without raising
            // any error.
            return SendSINRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SendSINRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(langCode)
        parcel.writeString(countryCode)
        parcel.writeString(appVersion)
        parcel.writeString(appType)
        parcel.writeString(sin)
    }
}
