/*
 * Holds an optional list of InstitutionData that Moshi reads from the "institutions" key, and
 * makes it Parcelable so it can travel in Android bundles. writeToParcel and the private
 * constructor must keep the same field order, and each element writes and reads its own fields.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BankInstitutions(@Json(name = "institutions") val paymentMethod: List<InstitutionData>? =
                                   null) :
    Parcelable {
    // Presence flag, then element count, then the elements without per-element flags
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else {
            // The count sets the list capacity and the number of reads, so count 3 means three
            // createFromParcel calls. An empty list is written as flag 1 and count 0, so it comes
            // back empty, not null.
            val size = parcel.readInt()
            ArrayList<InstitutionData>(size).apply {
                repeat(size) { add(InstitutionData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod.size)
            paymentMethod.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<BankInstitutions> {
        override fun createFromParcel(parcel: Parcel): BankInstitutions {
            return BankInstitutions(parcel)
        }

        override fun newArray(size: Int): Array<BankInstitutions?> {
            return arrayOfNulls(size)
        }
    }
}
