/*
 * Carries an opt-in request made of four strings, a numeric user id and a "user_ting" string, each
 * tied to a JSON key for Moshi. writeToParcel puts the fields in declaration order and the private
 * constructor reads them back in that same order, so CREATOR rebuilds an equal copy.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HighSavingsOptInRequest(
    @Json(name = "channel")
    val channel: String,
    @Json(name = "lang_code")
    val langCode: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "operation")
    val operation: String,
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "user_ting")
    val userTing: String
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<HighSavingsOptInRequest> {
            override fun createFromParcel(source: Parcel): HighSavingsOptInRequest = HighSavingsOptInRequest(source)
            override fun newArray(size: Int): Array<HighSavingsOptInRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel)
        dest.writeString(langCode)
        dest.writeString(countryCode)
        dest.writeString(operation)
        // The id is written as a long between the strings, so the reader must call readLong at
        // this same point or every later field shifts.
        dest.writeLong(userId)
        dest.writeString(userTing)
    }

    /**
     * Each readString result is asserted with !!, so a null string in any slot throws a
     * NullPointerException instead of building the object.
     */
    private constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readString()!!
    )
}
