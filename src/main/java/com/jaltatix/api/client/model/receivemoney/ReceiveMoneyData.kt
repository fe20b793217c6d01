/*
 * Carries one receive-money entry, decoded by Moshi from JSON keys such as alias_ting and mobile,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads values
 * back by position, so it must keep the exact field order that writeToParcel uses.
 */
package com.jaltatix.api.client.model.receivemoney

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReceiveMoneyData(
    @Json(name = "alias_ting") val aliasTing: String = "",
    @Json(name = "user_ting") val userTing: String = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "mobile") val mobileNumber: String? = "",
    @Json(name = "status") val status: String? = null,
    @Json(name = "auto_managed") val autoManaged: Boolean? = null,
) : Parcelable {
    /**
     * Strings are read in the order they were written. The first two are non-null asserted, which
     * holds for parcels from writeToParcel because aliasTing and userTing are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aliasTing)
        parcel.writeString(userTing)
        parcel.writeString(email)
        parcel.writeString(mobileNumber)
        parcel.writeString(status)
        // The nullable Boolean is written as a presence flag and then a value: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        when (autoManaged) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (autoManaged) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReceiveMoneyData> {
        override fun createFromParcel(parcel: Parcel): ReceiveMoneyData = ReceiveMoneyData(parcel)

        override fun newArray(size: Int): Array<ReceiveMoneyData?> = arrayOfNulls(size)
    }
}
