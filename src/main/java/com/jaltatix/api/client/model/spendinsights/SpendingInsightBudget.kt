/*
 * A budget with total, remaining, percentage, color and icon, parcelled by hand. total is a plain
 * Double defaulting to 0.0; the rest are nullable.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SpendingInsightBudget(
    @Json(name = "total") val total: Double = 0.0,
    @Json(name = "remaining") val remaining: Double? = null,
    @Json(name = "percentage") val percentage: Double? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "icon") val icon: String? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order: total with readDouble, since it cannot be null, then the two
     * optional numbers with readValue so null survives, then color and icon.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any change to this order must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(total)
        parcel.writeValue(remaining)
        parcel.writeValue(percentage)
        parcel.writeString(color)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpendingInsightBudget> {
        override fun createFromParcel(parcel: Parcel): SpendingInsightBudget = SpendingInsightBudget(parcel)

        override fun newArray(size: Int): Array<SpendingInsightBudget?> = arrayOfNulls(size)
    }
}
