/*
 * InstitutionData holds no state; its parcel form is empty, and createFromParcel returns a new
 * empty instance.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class InstitutionData() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, matching the parcel constructor, which reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstitutionData> {
        override fun createFromParcel(parcel: Parcel): InstitutionData = InstitutionData(parcel)

        override fun newArray(size: Int): Array<InstitutionData?> = arrayOfNulls(size)
    }
}
