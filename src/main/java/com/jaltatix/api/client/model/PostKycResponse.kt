/*
 * Wraps a KYC response with its data, message and status for JSON and for parcelling; the nested
 * data parcels through PostKycData's own code, and the status enum travels as its name string.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostKycResponse(
    @Json(name = "data")
    val data: PostKycData? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "status")
    val status: RequestStatus? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
        // A present status writes 1 and then its enum name; on reading, valueOf throws
        // IllegalArgumentException if that name matches no RequestStatus constant.
        status?.let { status ->
            parcel.writeInt(1)
            parcel.writeString(status.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostKycResponse> {
        override fun createFromParcel(parcel: Parcel): PostKycResponse {
            // Reads mirror the write order: data flag and body, message, then status flag and
            // name.
            return PostKycResponse(
                if (parcel.readInt() == 0) null else PostKycData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) RequestStatus.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<PostKycResponse?> {
            return arrayOfNulls(size)
        }
    }
}
