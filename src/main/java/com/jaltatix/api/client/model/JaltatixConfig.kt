/*
 * Models a configuration read from JSON by Moshi, with snake_case keys mapped to a fee percentage
 * and a minimum fee, and lets it pass through an Android Parcel. writeToParcel and
 * createFromParcel must stay in step: each field goes as an int presence flag, then the double
 * only when the flag is 1.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class JaltatixConfig(
    @Json(name = "fee_percentage")
    val feePercentage: Double? = 0.0,
    @Json(name = "minimum_fee")
    val minimumFee: Double? = 0.0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<JaltatixConfig> {
        override fun createFromParcel(parcel: Parcel): JaltatixConfig {
            // A flag of 0 gives null, not the 0.0 constructor default, so a null written out comes
            // back as null.
            val feePercentage = if (parcel.readInt() != 0) parcel.readDouble() else null
            val minimumFee = if (parcel.readInt() != 0) parcel.readDouble() else null

            return JaltatixConfig(feePercentage, minimumFee)
        }

        override fun newArray(size: Int): Array<JaltatixConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (feePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(feePercentage)
        }
        if (minimumFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minimumFee)
        }
    }
}
