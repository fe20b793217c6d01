/*
 * Wraps a request status, a message and optional restriction data as a response, from JSON and as
 * a Parcelable. The status travels by enum name and the nullable data sits behind a 0/1 flag.
 * createFromParcel reads in the order writeToParcel writes.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardRestrictionStatusResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: RewardRestrictionStatusData?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardRestrictionStatusResponse> =
            object : Parcelable.Creator<RewardRestrictionStatusResponse> {
                override fun createFromParcel(parcel: Parcel): RewardRestrictionStatusResponse {
                    // valueOf throws on a name with no matching RequestStatus constant, and the !!
                    // calls throw if a string is missing.
                    return RewardRestrictionStatusResponse(
                        RequestStatus.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else RewardRestrictionStatusData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RewardRestrictionStatusResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        // The flag tells the reader whether the data's own fields follow.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
