/*
 * Wraps a nullable status, message and CashOutData payload decoded from JSON and makes it
 * parcelable. Each nullable object is preceded by a 1 or 0 presence flag, which createFromParcel
 * checks before it reads the value.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RefreshEarningsResponse (
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: kotlin.String? = null,
    @Json(name = "data")
    val data: CashOutData? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With status null and data present, the parcel holds 0, then message, then 1, then
     * CashOutData's own fields. message needs no flag because writeString stores null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status?.let { status ->
            parcel.writeInt(1)
            parcel.writeString(status.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
        data?.let { data ->
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RefreshEarningsResponse> {
        override fun createFromParcel(parcel: Parcel): RefreshEarningsResponse {
            return RefreshEarningsResponse(
                if (parcel.readInt() != 0) RequestStatus.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) CashOutData.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<RefreshEarningsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
