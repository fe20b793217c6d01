/*
 * Defines a Parcelable type without fields: writeToParcel leaves the parcel untouched and the
 * Parcel constructor just calls the empty one, so every RoadSideVehicle read back is empty.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class RoadSideVehicle() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoadSideVehicle> {
        override fun createFromParcel(parcel: Parcel): RoadSideVehicle = RoadSideVehicle(parcel)

        override fun newArray(size: Int): Array<RoadSideVehicle?> = arrayOfNulls(size)
    }
}
