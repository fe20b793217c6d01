/*
 * Holds one image string decoded from the image JSON key and carries it as a Parcelable, written
 * and read as a single string.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MerchantList(
    @Json(name = "image") val image: String
) : Parcelable {
    /**
     * Reading throws if the string here is null; parcels from writeToParcel never hold null here
     * because image is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantList> {
        override fun createFromParcel(parcel: Parcel): MerchantList {
            return MerchantList(parcel)
        }

        override fun newArray(size: Int): Array<MerchantList?> {
            return arrayOfNulls(size)
        }
    }
}
