/*
 * Records one dated earnings entry, the gross amount and the eligible part, and moves it between
 * components through a hand-written Parcelable.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class PaidAppEarningEntry(
    @Json(name = "date") val date: OffsetDateTime? = null,
    @Json(name = "gross_earnings") val grossEarnings: Double? = null,
    @Json(name = "gross_eligible") val grossEligible: Double? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order: the date through Java serialization, then the two Doubles
     * with readValue, which restores null as well as a number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as OffsetDateTime?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    /**
     * writeSerializable stores the whole OffsetDateTime object or a null, so the date needs no
     * text format of its own here; changing the order of these three writes would break the
     * reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeValue(grossEarnings)
        parcel.writeValue(grossEligible)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaidAppEarningEntry> {
        override fun createFromParcel(parcel: Parcel): PaidAppEarningEntry = PaidAppEarningEntry(parcel)

        override fun newArray(size: Int): Array<PaidAppEarningEntry?> = arrayOfNulls(size)
    }
}
