/*
 * Carries a feedback submission that Moshi maps to snake_case JSON keys and that can also travel
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order. Enums are written by constant name, and the nullable company is
 * preceded by an int presence flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FeedbackFormRequest(@Json(name = "channel") val channel: Channel,
                               @Json(name = "company_id") val company: Company? = null,
                               @Json(name = "lang_code") val langCode: Language,
                               @Json(name = "country_code") val countryCode: Country,
                               @Json(name = "app_version") val appVersion: String,
                               @Json(name = "app_type") val appType: AppType,
                               @Json(name = "os_version") val os_version: String,
                               @Json(name = "message") val message: String?=null,
                               @Json(name = "topic") val topic: String ?=null,
                               @Json(name = "source") val source: String?=null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FeedbackFormRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbackFormRequest {
            // Reads the fields back in exactly the order writeToParcel wrote them. A name that
            // matches no constant makes valueOf throw IllegalArgumentException, and a null in a
            // required string slot fails the !! check.
            return FeedbackFormRequest(Channel.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) Company.valueOf(parcel.readString()!!) else null,
                    Language.valueOf(parcel.readString()!!),
                    Country.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    AppType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeedbackFormRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel.name)
        // Only company gets a 0/1 marker. Message, topic and source need none because writeString
        // accepts null and readString returns it.
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(company.name)
        }
        dest.writeString(langCode.name)
        dest.writeString(countryCode.name)
        dest.writeString(appVersion)
        dest.writeString(appType.name)
        dest.writeString(os_version)
        dest.writeString(message)
        dest.writeString(topic)
        dest.writeString(source)
    }
}
