/*
 * Response envelope for a claim: an optional UpsideClaimSuccessData, plus a required message and
 * status. When the response is parcelled, the nested data is written into the same Parcel after a
 * presence flag rather than as a separate Parcelable. createFromParcel must therefore read it
 * through UpsideClaimSuccessData.CREATOR before reading message and status.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class UpsideClaimSuccessResponse(

    @Json(name = "data")
    val data: UpsideClaimSuccessData? = null,

    @Json(name = "message")
    val message: String,

    @Json(name = "status")
    val status: RequestStatus

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write data object flag
        if (data != null) {
            dest.writeInt(1)
            // The nested writer adds its four strings straight into this Parcel, so the flag must
            // come first to tell the reader whether to expect them.
            data.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // message
        dest.writeString(message)

        // status
        dest.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<UpsideClaimSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): UpsideClaimSuccessResponse {
            val data = if (parcel.readInt() != 0) {
                UpsideClaimSuccessData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return UpsideClaimSuccessResponse(
                data,
                parcel.readString()!!,
                RequestStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UpsideClaimSuccessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
