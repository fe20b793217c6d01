/*
 * Holds an API response with a payload, a message and a status. Moshi maps the fields by their
 * JSON names. As a Parcelable it writes a presence flag, then the nested EligibilityData when
 * present, then message and status. The Parcel constructor must read in exactly that order.
 */
package com.jaltatix.api.client.model.balance_protect

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BalanceProtectEligibilityResponse(
    @Json(name = "data")
    val data: EligibilityData?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: String?,
) : Parcelable {
    /**
     * A 0 flag means data was null and nothing else was written for it. Otherwise EligibilityData
     * reads its own fields before message and status are read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EligibilityData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader detect a null payload without trying to read its fields.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field through this named companion to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<BalanceProtectEligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): BalanceProtectEligibilityResponse {
            return BalanceProtectEligibilityResponse(parcel)
        }

        override fun newArray(size: Int): Array<BalanceProtectEligibilityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
