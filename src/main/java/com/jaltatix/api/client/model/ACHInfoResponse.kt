/*
 * Wraps the status, message and transfer limit of an ACH info reply. It writes them to a parcel in
 * a fixed order: the enum name, then the message, then the TransferLimit fields inline.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * ACH info response
 *
 * @param status  Request status
 * @param message  Message
 * @param data  Transfer limit
 */

data class ACHInfoResponse(

    @Json(name = "status")
    val status: RequestStatus,

    @Json(name = "message")
    val message: kotlin.String,

    @Json(name = "data")
    val data: TransferLimit
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name. When the parcel is read back, valueOf throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(status.name)
        parcel.writeString(message)
        // TransferLimit writes its fields straight into this parcel with no marker, so its CREATOR
        // has to read them back at exactly this point.
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACHInfoResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ACHInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ACHInfoResponse {
            return ACHInfoResponse(
                status = RequestStatus.valueOf(parcel.readString()!!),
                message = parcel.readString()!!,
                data = TransferLimit.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ACHInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
