/*
 * Wraps an ETransferInfo under the JSON key info and parcels it by passing the Parcel straight to
 * that object, with no marker of its own.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ETransferInfoData(
    @Json(name = "info") val info: ETransferInfo = ETransferInfo()
) : Parcelable {
    /**
     * No null flag comes before the info, so it is always read.
     */
    constructor(parcel: Parcel) : this(
        ETransferInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferInfoData> {
            override fun createFromParcel(parcel: Parcel) = ETransferInfoData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ETransferInfoData>(size)
        }
    }
}
