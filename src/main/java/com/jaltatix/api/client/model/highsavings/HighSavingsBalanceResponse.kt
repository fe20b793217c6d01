/*
 * Wraps a status string, a nested balance object and a message string into one response that maps
 * to the "status", "data" and "message" JSON keys and can cross a Parcel. Parceling writes status,
 * then the nested object's fields inline, then message, and the private constructor reads them
 * back in that same order.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HighSavingsBalanceResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    val data: HighSavingsBalanceData,
    @Json(name = "message")
    val message: String,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<HighSavingsBalanceResponse> {
            override fun createFromParcel(source: Parcel): HighSavingsBalanceResponse = HighSavingsBalanceResponse(source)
            override fun newArray(size: Int): Array<HighSavingsBalanceResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // The nested object writes itself inline with no null marker, so it cannot be null and its
        // fields sit between the two strings.
        data.writeToParcel(dest, flags)
        dest.writeString(message)

    }

    /**
     * The !! asserts throw if either string reads back as null.
     */
    private constructor(source: Parcel): this(
        source.readString()!!,
        HighSavingsBalanceData.CREATOR.createFromParcel(source),
        source.readString()!!,
    )
}
