/*
 * A Parcelable with no state: writeToParcel stores nothing and the parcel constructor reads
 * nothing, so every unparcel yields a fresh empty instance.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable

class UpsideOfferLimitResponseData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<UpsideOfferLimitResponseData> {
        override fun createFromParcel(parcel: Parcel): UpsideOfferLimitResponseData = UpsideOfferLimitResponseData(parcel)

        override fun newArray(size: Int): Array<UpsideOfferLimitResponseData?> = arrayOfNulls(size)
    }
}
