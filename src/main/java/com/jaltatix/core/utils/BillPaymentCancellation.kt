/*
 * Holds the details of a bill payment being cancelled, all of them optional. They travel between
 * Android components as a Parcelable with hand-written read and write code.
 */
package com.jaltatix.core.utils

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class BillPaymentCancellation(
    val amount: Double?,

    val name: String?,

    val date: LocalDate?,

    val deliveryBy: LocalDate?,

    val memo: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel cannot store a null Double directly, so a 0/1 flag comes before the value and
        // createFromParcel reads the flag first.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(name)
        parcel.writeSerializable(date)
        parcel.writeSerializable(deliveryBy)
        parcel.writeString(memo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillPaymentCancellation> {
        override fun createFromParcel(parcel: Parcel): BillPaymentCancellation {
            // Reads must follow writeToParcel's order exactly: flag and amount, name, date,
            // deliveryBy, then memo.
            return BillPaymentCancellation(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BillPaymentCancellation?> {
            return arrayOfNulls(size)
        }
    }
}
