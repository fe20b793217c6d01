/*
 * Models a JSON reply of status, data and message, mapped by Moshi through the @Json names. It is
 * Parcelable so it can be passed between Android components.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MerchantLocationResponse(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val data: MerchantLocationResponseData? = null,
    @Json(name = "message")
    val message: String? = null
) : Parcelable {
    /**
     * Reads in write order: status, then a presence int, then the nested data only if that int is
     * nonzero, then message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeUnless { it == 0 }?.let {
            MerchantLocationResponseData.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // Null data writes only 0; otherwise 1 comes before the nested object's own fields.
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantLocationResponse> {
        override fun createFromParcel(parcel: Parcel): MerchantLocationResponse {
            return MerchantLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<MerchantLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
