/*
 * Holds the totals for one pay cycle between a start and an end date, read from JSON by Moshi and
 * passed across an Android Parcel. The dates travel as Serializable objects and the three amounts
 * as plain doubles. createFromParcel reads them in exactly the order writeToParcel wrote them, so
 * reordering one side alone would assign values to the wrong fields.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.LocalDate

data class PayHistoryCycle(
    @Json(name = "start_date")
    val startDate: LocalDate,
    @Json(name = "end_date")
    val endDate: LocalDate,
    @Json(name = "earnings")
    val totalEarnings: Double,
    @Json(name = "disbursements")
    val totalFundsCashedOut: Double,
    @Json(name = "deductions")
    val totalCollectedFromEmployer: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayHistoryCycle> {
        override fun createFromParcel(parcel: Parcel): PayHistoryCycle {
            // The cast assumes the next Serializable is a LocalDate; a parcel holding anything
            // else throws ClassCastException here.
            val startDate = parcel.readSerializable() as LocalDate
            val endDate = parcel.readSerializable() as LocalDate
            val totalEarnings = parcel.readDouble()
            val totalFundsCashedOut = parcel.readDouble()
            val totalCollectedFromEmployer = parcel.readDouble()
            return PayHistoryCycle(
                startDate,
                endDate,
                totalEarnings,
                totalFundsCashedOut,
                totalCollectedFromEmployer
            )
        }

        override fun newArray(size: Int): Array<PayHistoryCycle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // The amounts are non-null, so no presence flag precedes them, unlike the nullable fields
        // in the other models.
        parcel.writeDouble(totalEarnings)
        parcel.writeDouble(totalFundsCashedOut)
        parcel.writeDouble(totalCollectedFromEmployer)
    }

}
