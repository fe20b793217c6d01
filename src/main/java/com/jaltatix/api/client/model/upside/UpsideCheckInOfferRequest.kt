/*
 * Request body for a check-in offer call. Moshi maps it to JSON through the @Json field names, and
 * Android components pass it as a Parcelable. Every field is optional except appVersion, and
 * appType defaults to ANDROID. A Parcel holds values by position, with no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order with the
 * same presence flags.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

class UpsideCheckInOfferRequest(

    @Json(name = "channel")
    val channel: Channel? = null,

    @Json(name = "lang_code")
    val langCode: Language? = null,

    @Json(name = "country_code")
    val countryCode: Country? = null,

    @Json(name = "lat")
    val lat: Double? = null,

    @Json(name = "lng")
    val lng: Double? = null,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as an int flag, 1 when present and 0 when null, and the value
     * follows only when present. Enums are written as their constant name. For example, a request
     * holding only appVersion "x" writes five 0 ints, then "x", then "ANDROID".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // channel
        if (channel != null) {
            dest.writeInt(1)
            dest.writeString(channel.name)
        } else {
            dest.writeInt(0)
        }

        // langCode
        if (langCode != null) {
            dest.writeInt(1)
            dest.writeString(langCode.name)
        } else {
            dest.writeInt(0)
        }

        // countryCode
        if (countryCode != null) {
            dest.writeInt(1)
            dest.writeString(countryCode.name)
        } else {
            dest.writeInt(0)
        }

        // lat
        if (lat != null) {
            dest.writeInt(1)
            dest.writeDouble(lat)
        } else {
            dest.writeInt(0)
        }

        // lng
        if (lng != null) {
            dest.writeInt(1)
            dest.writeDouble(lng)
        } else {
            dest.writeInt(0)
        }

        // appVersion
        dest.writeString(appVersion)

        // appType
        dest.writeString(appType.name)
    }

    companion object CREATOR : Parcelable.Creator<UpsideCheckInOfferRequest> {
        override fun createFromParcel(parcel: Parcel): UpsideCheckInOfferRequest {
            // Reads follow the write order exactly. The flag decides whether a value follows, and
            // valueOf throws IllegalArgumentException if the stored name does not match a constant
            // of the enum.
            val channel = if (parcel.readInt() != 0) Channel.valueOf(parcel.readString()!!) else null
            val langCode = if (parcel.readInt() != 0) Language.valueOf(parcel.readString()!!) else null
            val countryCode = if (parcel.readInt() != 0) Country.valueOf(parcel.readString()!!) else null
            val lat = if (parcel.readInt() != 0) parcel.readDouble() else null
            val lng = if (parcel.readInt() != 0) parcel.readDouble() else null
            // appVersion and appType are written without a flag, so they are read every time; !!
            // throws if the string comes back null.
            val appVersion = parcel.readString()!!
            val appType = AppType.valueOf(parcel.readString()!!)

            return UpsideCheckInOfferRequest(
                channel,
                langCode,
                countryCode,
                lat,
                lng,
                appVersion,
                appType
            )
        }

        override fun newArray(size: Int): Array<UpsideCheckInOfferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
