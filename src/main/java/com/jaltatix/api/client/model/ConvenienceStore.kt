/*
 * ConvenienceStore holds an offer's description, percent off, offer id and minimum threshold from
 * JSON, and copies them through a Parcel. createFromParcel passes positional arguments in
 * constructor order, which must match the write order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConvenienceStore(
    @Json(name = "description") var description: String?,
    @Json(name = "percent_off") var percentOff: String?,
    @Json(name = "offer_id") val offerId: String? = null,
    @Json(name = "min_threshold") val minThreshold: Int? = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(percentOff)
        parcel.writeString(offerId)
        // A flag separates null from a real value. A threshold of 0 writes 1, 0 and reads back as
        // 0, not null.
        if (minThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minThreshold)
        }
    }


    companion object CREATOR : Parcelable.Creator<ConvenienceStore> {
        override fun createFromParcel(parcel: Parcel) = ConvenienceStore(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ConvenienceStore?> {
            return arrayOfNulls(size)
        }
    }


}
