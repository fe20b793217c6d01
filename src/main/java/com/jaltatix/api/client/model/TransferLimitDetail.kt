/*
 * Holds one transfer limit, read from JSON through the Moshi field names, and passes it between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Any added or reordered field must therefore change both sides
 * together.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class TransferLimitDetail(
    @Json(name = "limit_period")
    val limitPeriod: Long,
    @Json(name = "limit_amount")
    val limitAmount: Double,
    @Json(name = "available")
    val available: Double,
    @Json(name = "next_amount")
    val nextAmount: Double? = null,
    @Json(name = "next_on")
    val nextOn: OffsetDateTime? = null,
    @Json(name = "count_per_period_reached")
    val countPerPeriodReached: Boolean = false,
    @Json(name = "limit_count")
    val limitCount: Long? = null,
    @Json(name = "new_card")
    val newCard: Int? = null,
    @Json(name = "count_total")
    val countTotal: Long? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in sequence. Each nullable number is preceded by
     * an int flag where 0 means null, so a flag of 1 followed by 250.0 restores nextAmount as
     * 250.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as OffsetDateTime?,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * Writes the fields in constructor order. Each nullable Long, Int and Double gets a presence
     * flag first because Parcel has no null form for primitives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(limitPeriod)
        parcel.writeDouble(limitAmount)
        parcel.writeDouble(available)
        if (nextAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(nextAmount)
        }
        // nextOn goes through Java serialization, which carries a null value itself, so it needs
        // no flag.
        parcel.writeSerializable(nextOn)
        // The Boolean is stored as an int and read back as true for any nonzero value.
        parcel.writeInt(if (countPerPeriodReached) 1 else 0)
        if (limitCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(limitCount)
        }
        if (newCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newCard)
        }
        if (countTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countTotal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances from a parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<TransferLimitDetail> {
        override fun createFromParcel(parcel: Parcel): TransferLimitDetail {
            return TransferLimitDetail(parcel)
        }

        override fun newArray(size: Int): Array<TransferLimitDetail?> {
            return arrayOfNulls(size)
        }
    }

}
