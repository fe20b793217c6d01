/*
 * Carries one month's spending figures and an optional nested budget, with JSON keys mapped by
 * Moshi, and serialises them to and from an Android Parcel. month is written directly because
 * Parcel.writeString records null itself, while the Double and budget fields each get an int
 * presence flag first. The budget is written inline through SpendingInsightBudget's own
 * writeToParcel and read back through its CREATOR. createFromParcel reads in the same order
 * writeToParcel writes.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Monthly spending insights and budget analysis
 *
 * @property totalSpending Total amount spent for the month
 * @property averageMonthlySpending Average spending per month
 * @property averageDailySpending Average spending per day
 */
data class SpendingInsight(
    @Json(name = "month")
    
    val month: String? = null,
    /**
  Total amount spent for the month
 */
    @Json(name = "total_spending")
    
    val totalSpending: Double? = null,
    @Json(name = "budget")
    
    val budget: SpendingInsightBudget? = null,
    /**
  Average spending per month
 */
    @Json(name = "average_monthly_spending")
    
    val averageMonthlySpending: Double? = null,
    /**
  Average spending per day
 */
    @Json(name = "average_daily_spending")
    
    val averageDailySpending: Double? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No flag is written here, so the reader calls readString straight away and gets null back
        // for a null month.
        out.writeString(month)

        if (totalSpending == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeDouble(totalSpending)
        }

        // The budget's bytes sit between totalSpending and averageMonthlySpending, so its CREATOR
        // must consume exactly what its writeToParcel wrote, or both averages are misread.
        if (budget == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        budget.writeToParcel(out, flags)
        }

        if (averageMonthlySpending == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeDouble(averageMonthlySpending)
        }

        if (averageDailySpending == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeDouble(averageDailySpending)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpendingInsight> {
        override fun createFromParcel(parcel: Parcel): SpendingInsight {
            // Reads are in write order: month, totalSpending flag and value, budget flag and body,
            // then the two average flags and values.
            return SpendingInsight(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else SpendingInsightBudget.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<SpendingInsight?> {
            return arrayOfNulls(size)
        }
    }
}
