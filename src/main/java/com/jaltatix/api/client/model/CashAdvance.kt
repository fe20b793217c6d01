/*
 * Models one cash advance record decoded by Moshi, with its creation time as a threetenbp
 * OffsetDateTime, and makes it Parcelable so list parcels can embed it. The write and read sides
 * share one field order: ting, userId, amountRequested, status, createdAt, balance.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

class CashAdvance(

        @Json(name = "ting")
        val ting: String ="",

        @Json(name = "user_id")
        val userId: Long? = null,

        @Json(name = "amount_requested")
        val amountRequested: Double? = null,

        @Json(name = "status")
        val status: String = "",

        @Json(name = "created_at")
        val createdAt: OffsetDateTime? = null,

        @Json(name = "balance")
        val balance: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ting and status are non-null and default to empty strings, so they are written without a
     * flag and read back with a non-null assertion.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        if (amountRequested == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountRequested)
        }
        parcel.writeString(status)
        // createdAt goes through Java serialization instead of a flag pair; a null timestamp comes
        // back as null from readSerializable.
        parcel.writeSerializable(createdAt)
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashAdvance> = object : Parcelable.Creator<CashAdvance> {
            override fun createFromParcel(parcel: Parcel): CashAdvance {
                // Each flagged number is read as an int and then, only if it is nonzero, as the
                // value; for example userId 42 is written as 1 followed by the long 42.
                return CashAdvance(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readSerializable() as OffsetDateTime?,
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CashAdvance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
