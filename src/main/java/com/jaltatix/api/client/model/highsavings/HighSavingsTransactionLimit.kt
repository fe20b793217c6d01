/*
 * Holds an optional count taken from "limit_count", defaulting to 0, that may be null and still
 * survives a trip through a Parcel.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HighSavingsTransactionLimit(
    @Json(name = "limit_count")
    val limitCount: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HighSavingsTransactionLimit> {
            override fun createFromParcel(source: Parcel): HighSavingsTransactionLimit = HighSavingsTransactionLimit(source)
            override fun newArray(size: Int): Array<HighSavingsTransactionLimit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a value follows
        if (limitCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limitCount)
        }
    }

    /**
     * Reads the marker first: a parcel holding 1 then 5 gives limitCount 5, while a lone 0 gives
     * null and reads nothing further.
     */
    private constructor(source: Parcel): this(
        if (source.readInt() == 0) null else source.readInt()
    )

}
