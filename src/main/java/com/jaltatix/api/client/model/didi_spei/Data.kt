/*
 * Carries an optional TransferData under the JSON key transfer_data and parcels it as a presence
 * flag followed, when present, by whatever TransferData writes for itself.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Data(
    @Json(name = "transfer_data")
    val transferData: TransferData? = null
) : Parcelable{
    // A leading 0 marks a null value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TransferData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The local copy lets the nullable property be smart-cast; after writing 0 nothing else is
     * written, matching the reader, which stops after that 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val transferData = transferData
        if (transferData == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        transferData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
