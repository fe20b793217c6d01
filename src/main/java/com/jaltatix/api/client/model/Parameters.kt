/*
 * Carries one optional date string as a Parcelable. writeString and readString both accept null,
 * so a null date survives the round trip.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class Parameters(

    val date: String?,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}
