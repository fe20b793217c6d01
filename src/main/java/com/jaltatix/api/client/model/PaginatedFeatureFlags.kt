package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class PaginatedFeatureFlags() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaginatedFeatureFlags> {
        override fun createFromParcel(parcel: Parcel): PaginatedFeatureFlags = PaginatedFeatureFlags(parcel)

        override fun newArray(size: Int): Array<PaginatedFeatureFlags?> = arrayOfNulls(size)
    }
}
