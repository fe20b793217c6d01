package com.jaltatix.api.client.model.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Monthly spend data
 *
 * @property month Month of the spending
 * @property totalSpending Total amount spent in the month
 */
data class SpendPerMonth(
    /**
  Month of the spending
 */
    @Json(name = "month")
    
    val month: String? = null,
    /**
  Total amount spent in the month
 */
    @Json(name = "total_spending")
    
    val totalSpending: Double? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString records null itself, so month needs no presence flag, unlike totalSpending.
        out.writeString(month)

        if (totalSpending == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeDouble(totalSpending)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpendPerMonth> {
        override fun createFromParcel(parcel: Parcel): SpendPerMonth {
            // Arguments are read positionally: the month string first, then the flag and the
            // optional double.
            return SpendPerMonth(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<SpendPerMonth?> {
            return arrayOfNulls(size)
        }
    }
}
