/*
 * Wraps a status, a message and an optional PolicyData so the response can travel in a Parcel. The
 * constructor reads exactly what writeToParcel writes: two strings, an int flag, then the data
 * when the flag is 1.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class PolicyInfoResponse(
    val status: String? = null,
    val message: String? = null,
    val data: PolicyData? = null
) : Parcelable {
    /**
     * The strings need no presence flag because readString and writeString carry null themselves,
     * so only data is flagged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PolicyData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // Presence flag followed by the data itself
        if (data == null) {
            parcel.writeInt(0)
            // data is the last field, so the early return ends the record.
            return
        }
        parcel.writeInt(1)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PolicyInfoResponse {
            return PolicyInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<PolicyInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
