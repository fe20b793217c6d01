/*
 * Wraps a request status, a message and an OverdraftResponseData payload from the JSON API, and
 * parcels the payload's fields inline within its own.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OverdraftResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: OverdraftResponseData? = null
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is stored by constant name after a presence int, so renaming a RequestStatus
     * constant breaks reading parcels written before the rename. The payload gets its own presence
     * int, and its fields are written in place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write nullable enum
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        // Write nullable String
        parcel.writeString(message)
        // Write nullable Parcelable
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<OverdraftResponse> {
        override fun createFromParcel(parcel: Parcel): OverdraftResponse {
            // valueOf throws if the stored name matches no constant. The payload is read through
            // OverdraftResponseData.CREATOR directly because no class name was written.
            return OverdraftResponse(
                status = if (parcel.readInt() != 0) RequestStatus.valueOf(parcel.readString()!!) else null,
                message = parcel.readString(),
                data = if (parcel.readInt() != 0) OverdraftResponseData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OverdraftResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverdraftResponse> = Creator()
    }
}
