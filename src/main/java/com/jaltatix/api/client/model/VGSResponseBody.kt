/*
 * Wraps a status, an optional VGSData and a message, using the property names as JSON keys.
 * writeToParcel writes them in that order, and createFromParcel reads them in that order, passing
 * the nested data to VGSData.CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class VGSResponseBody(
    val status: String,
    val data: VGSData?,
    val message: String
) : Parcelable {
    class Creator : Parcelable.Creator<VGSResponseBody> {
        override fun createFromParcel(parcel: Parcel): VGSResponseBody {
            return VGSResponseBody(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else VGSData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VGSResponseBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VGSResponseBody> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // The 0/1 flag tells the reader whether VGSData's string follows; without it a null data
        // could not be told apart from a following field.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
