/*
 * Holds one bank entry, a code and a name, read from JSON by Moshi through the @Json keys and
 * passed between Android components as a Parcelable.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BankList(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
) :Parcelable{
    /**
     * Reads code then name, the order writeToParcel writes them; a null string throws on the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankList> {
        override fun createFromParcel(parcel: Parcel): BankList {
            return BankList(parcel)
        }

        override fun newArray(size: Int): Array<BankList?> {
            return arrayOfNulls(size)
        }
    }
}
