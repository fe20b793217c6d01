/*
 * Holds one jurisdiction together with a tax identification value or a reason for lacking one;
 * both of those may be null. Moshi maps the fields to JSON keys, and the parcel form is three
 * strings in declaration order.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Tin(
    @Json(name = "jurisdiction") val jurisdiction: String,
    @Json(name = "tin") val tin: String?,
    @Json(name = "no_tin_reason") val noTinReason: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jurisdiction)
        parcel.writeString(tin)
        parcel.writeString(noTinReason)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Tin> {
        /**
         * Only jurisdiction is forced non-null; tin and noTinReason come back null if they were
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): Tin = Tin(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Tin?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tin> = Creator()
    }
}
