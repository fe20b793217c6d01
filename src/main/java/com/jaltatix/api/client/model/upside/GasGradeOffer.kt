/*
 * Models one fuel grade's offer with its original and discounted prices. Moshi reads it from JSON
 * through the @Json names, and Android passes it between components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same field order. Each nullable Double is written after an
 * int flag.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GasGradeOffer(
    @Json(name = "discounted_fuel_price")
    val discountedFuelPrice: Double?,

    @Json(name = "gas_grade")
    val gradeType: String?,

    @Json(name = "original_fuel_price")
    val originalFuelPrice: Double?,

    @Json(name = "reward_detail_text_1")
    val rewardDetailText: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null price writes flag 1 then the double, and null writes only 0. For example,
        // 3.49 gives 1 then 3.49, and null gives just 0.
        discountedFuelPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(gradeType)
        originalFuelPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(rewardDetailText)
    }

    companion object CREATOR : Parcelable.Creator<GasGradeOffer> {
        override fun createFromParcel(parcel: Parcel): GasGradeOffer {
            // Each flag is consumed before the optional double is read, so a 0 flag yields null
            // without reading a double that was never written.
            return GasGradeOffer(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GasGradeOffer?> {
            return arrayOfNulls(size)
        }
    }
}
