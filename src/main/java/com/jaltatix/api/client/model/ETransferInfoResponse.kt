/*
 * Models the e-transfer info response as a status, a message and optional data, and parcels the
 * data behind a presence flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ETransferInfoResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: ETransferInfoData? = null
) : Parcelable {
    /**
     * readString()!! throws if a null string is read, and valueOf throws for a name that
     * RequestStatus lacks; data is read only when the flag before it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ETransferInfoData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes 1 and then the data, or only 0 when data is null, matching the flag check in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferInfoResponse> {
            override fun createFromParcel(parcel: Parcel) = ETransferInfoResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ETransferInfoResponse>(size)
        }
    }
}
