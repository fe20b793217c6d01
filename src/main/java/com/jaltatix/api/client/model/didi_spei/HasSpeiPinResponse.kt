/*
 * Holds a status, a message and an optional HasPinData payload from JSON, and parcels them as two
 * strings followed by a presence flag and, if that flag is set, the nested HasPinData fields.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HasSpeiPinResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: HasPinData? =null,
) :Parcelable{
    /**
     * status and message must be non-null in the parcel or the !! assertions throw; the flag int
     * decides whether HasPinData reads the rest.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else HasPinData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // Shadowing data with a local val allows the smart cast to non-null.
        val data = data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HasSpeiPinResponse> {
        override fun createFromParcel(parcel: Parcel): HasSpeiPinResponse {
            return HasSpeiPinResponse(parcel)
        }

        override fun newArray(size: Int): Array<HasSpeiPinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
