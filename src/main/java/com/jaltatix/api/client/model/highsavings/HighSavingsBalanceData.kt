/*
 * Holds a single balance amount that Moshi maps from the "hysa_balance" JSON key, with 0.0 as the
 * constructor default, and can be written to and rebuilt from an Android Parcel.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HighSavingsBalanceData(
    @Json(name = "hysa_balance")
    val balance: Double = 0.0
): Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<HighSavingsBalanceData> {
            override fun createFromParcel(source: Parcel): HighSavingsBalanceData = HighSavingsBalanceData(source)
            override fun newArray(size: Int): Array<HighSavingsBalanceData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(balance)
    }

    /**
     * Reads back the one double that writeToParcel writes, so both sides must change together if a
     * field is added.
     */
    private constructor(source: Parcel): this(
        source.readDouble()
    )
}
