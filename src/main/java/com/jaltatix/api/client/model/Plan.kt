/*
 * Defines a Parcelable type with no state: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so passing a Plan through a parcel just yields another empty Plan.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class Plan() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan = Plan(parcel)

        override fun newArray(size: Int): Array<Plan?> = arrayOfNulls(size)
    }
}
