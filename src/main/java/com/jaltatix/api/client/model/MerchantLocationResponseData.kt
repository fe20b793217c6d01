/*
 * Holds the locations found under the JSON key "merchants" and parcels them as a count followed by
 * each AtmLocation's own fields.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class MerchantLocationResponseData(
    @Json(name = "merchants")
    val locations: List<AtmLocation>
) : Parcelable {
    /**
     * The list is non-null, so no null marker is read. A count of 3 leads to three
     * AtmLocation.CREATOR reads.
     */
    constructor(parcel: Parcel) : this(
        // Count followed by the items, without per-item null markers
        parcel.readInt().let { size ->
            ArrayList<AtmLocation>(size).apply {
                repeat(size) {
                    add(AtmLocation.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Writing the size first lets the constructor pre-size the ArrayList and know how many entries
     * follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locations.size)
        locations.forEach { location ->
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantLocationResponseData> {
        override fun createFromParcel(parcel: Parcel): MerchantLocationResponseData {
            return MerchantLocationResponseData(parcel)
        }

        override fun newArray(size: Int): Array<MerchantLocationResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
