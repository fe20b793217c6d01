/*
 * Carries a request's channel, language, country, app version, app type and list of Tin entries.
 * Moshi maps each field to the snake_case key in its @Json annotation. For parcels, the five
 * strings are written first, then the list size, then each Tin inline. The Creator reads
 * everything back in that same order, using Tin.CREATOR for each entry.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class SendTinRequest(
    @Json(name = "channel") val channel: String,
    @Json(name = "lang_code") val langCode: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "app_type") val appType: String,
    @Json(name = "tins") val tins: List<Tin>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(langCode)
        parcel.writeString(countryCode)
        parcel.writeString(appVersion)
        parcel.writeString(appType)
        // The count goes ahead of the entries so the reader knows how many Tin records follow; an
        // empty list writes 0 and no Tin data.
        parcel.writeInt(tins.size)
        for (tin in tins) {
            tin.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SendTinRequest> {
        /**
         * Each readString()!! throws a NullPointerException if a null string was read, so these
         * five fields must always be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): SendTinRequest = SendTinRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Tin>(size).apply {
                    // Each iteration consumes exactly one Tin's three strings, so the loop runs
                    // exactly size times. With size 2, it reads six strings after the count.
                    for (i in 0 until size) {
                        add(Tin.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<SendTinRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendTinRequest> = Creator()
    }
}
