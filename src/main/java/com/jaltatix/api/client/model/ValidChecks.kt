/*
 * Holds two validity booleans that default to false. Each is parcelled as an int, 1 for true and 0
 * for false, with email written first and address second.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class ValidChecks(
    val valid_email: Boolean = false,
    val valid_address: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<ValidChecks> {
        override fun createFromParcel(parcel: Parcel): ValidChecks {
            // Any nonzero int reads as true. The two reads must stay in the same order as the
            // writes in writeToParcel, or email and address would swap.
            return ValidChecks(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidChecks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidChecks> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (valid_email) 1 else 0)
        parcel.writeInt(if (valid_address) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
