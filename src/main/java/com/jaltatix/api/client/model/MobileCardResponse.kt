/*
 * Holds a status, a nested card data holder and a message, flattened into an Android Parcel in the
 * order status, data, message by writeToParcel and read back in that order by createFromParcel.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class MobileCardResponse(
    val status: String? = "",
    val data: MobileCardResponseData = MobileCardResponseData(),
    val message: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MobileCardResponse> {
        override fun createFromParcel(parcel: Parcel): MobileCardResponse {
            // data is read through its CREATOR directly, matching the direct writeToParcel call,
            // so no class name is stored in the parcel.
            return MobileCardResponse(
                parcel.readString(),
                MobileCardResponseData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        data.writeToParcel(out, flags)
        out.writeString(message)
    }
}
