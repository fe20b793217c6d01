/*
 * Holds the ting and confirmation strings of an ACH payment. Both are read from JSON fields of the
 * same names and written to a parcel in that order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * ACH payment
 */

data class ACHPayment(

    @Json(name = "ting")
    val ting: kotlin.String,

    @Json(name = "confirmation")
    val confirmation: kotlin.String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel: ting first, then confirmation.
        parcel.writeString(ting)
        parcel.writeString(confirmation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACHPayment> = Creator()
    }

    class Creator : Parcelable.Creator<ACHPayment> {
        override fun createFromParcel(parcel: Parcel): ACHPayment {
            return ACHPayment(
                ting = parcel.readString()!!,
                confirmation = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ACHPayment?> {
            return arrayOfNulls(size)
        }
    }
}
