/*
 * Holds the optional banners object from a response's data field. It parcels that object as an int
 * flag, followed by the Banners fields when the flag is 1.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BannersResponseData(
    @Json(name = "banners") val banners: Banners? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Banners.CREATOR.createFromParcel(parcel)
    )

    /**
     * When banners is null, only the 0 flag is written, and the reader's flag check skips
     * Banners.CREATOR so it stays in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banners.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BannersResponseData> = object : Parcelable.Creator<BannersResponseData> {
            override fun createFromParcel(parcel: Parcel): BannersResponseData {
                return BannersResponseData(parcel)
            }

            override fun newArray(size: Int): Array<BannersResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
