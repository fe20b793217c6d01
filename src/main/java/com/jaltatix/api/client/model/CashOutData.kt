/*
 * Carries the optional refresh_ting string from JSON and parcels it as a single nullable string,
 * which CREATOR reads back directly without a private constructor.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CashOutData(
    @Json(name = "refresh_ting") val ting: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
    }

    companion object CREATOR : Parcelable.Creator<CashOutData> {
        override fun createFromParcel(p: Parcel): CashOutData = CashOutData(p.readString())
        override fun newArray(size: Int): Array<CashOutData?> = arrayOfNulls(size)
    }
}
