/*
 * Carries an optional Address and writes it to a Parcel behind an int presence flag, which Creator
 * reads back before anything else.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddressResponseData (
    @Json(name = "addresses")
    val addresses: Address? = null
    ): Parcelable {

    class Creator : Parcelable.Creator<AddressResponseData> {
        override fun createFromParcel(parcel: Parcel): AddressResponseData {
            return AddressResponseData(
                if (parcel.readInt() == 0) {
                    null
                } else
                    Address.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddressResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a null addresses writes only the int 0. A present one writes 1, then its
        // own fields via Address.writeToParcel.
        if (addresses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addresses.writeToParcel(out, flags)
        }
    }
}
