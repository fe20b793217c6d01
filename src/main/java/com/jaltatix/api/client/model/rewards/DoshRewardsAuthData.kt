/*
 * Holds the token string from a rewards auth response's data object and parcels it as a single
 * string.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DoshRewardsAuthData(
    @Json(name = "token") val token: String
) : Parcelable {
    /**
     * The non-null assertion throws if this position holds null; writeToParcel never writes null
     * here because token is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoshRewardsAuthData> {
        override fun createFromParcel(parcel: Parcel): DoshRewardsAuthData {
            return DoshRewardsAuthData(parcel)
        }

        override fun newArray(size: Int): Array<DoshRewardsAuthData?> {
            return arrayOfNulls(size)
        }
    }
}
