package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class BankInstitutionResponse(val status: String,
                                   val data: BankInstitutions?,
                                   val message: String) :
    Parcelable {
    /**
     * Reads the object back from a parcel.
     *
     * @param parcel [Parcel]
     */
    private constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        data = if (parcel.readInt() == 0) null else BankInstitutions.CREATOR.createFromParcel(parcel),
        message = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes this object into the parcel; [data] is preceded by a presence flag.
     *
     * @param parcel [Parcel]
     * @param flag [Int]
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Field order here must match the private constructor exactly. A Parcel stores no field
        // names, so reordering any write shifts every later read.
        parcel.writeString(status)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline, with no class name, so the reader calls BankInstitutions.CREATOR
            // directly. BankInstitutions then writes its own inner presence flag.
            data.writeToParcel(parcel, flag)
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BankInstitutionResponse> {
        override fun createFromParcel(parcel: Parcel): BankInstitutionResponse {
            return BankInstitutionResponse(parcel)
        }

        override fun newArray(size: Int): Array<BankInstitutionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
