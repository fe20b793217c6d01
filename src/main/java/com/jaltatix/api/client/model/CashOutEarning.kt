/*
 * Holds one optional net_amount value and parcels it as a presence int followed by the double only
 * when set. For example, 15.75 writes 1 then 15.75, while null writes only 0, and the private
 * constructor reverses this.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CashOutEarning(
    @Json(name = "net_amount") val netAmount: Double? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { hasAmount -> if (hasAmount == 0) null else parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (netAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netAmount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CashOutEarning> {
        override fun createFromParcel(parcel: Parcel): CashOutEarning = CashOutEarning(parcel)
        override fun newArray(size: Int): Array<CashOutEarning?> = arrayOfNulls(size)
    }
}
