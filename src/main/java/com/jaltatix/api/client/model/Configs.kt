/*
 * Holds an optional Maintenance value and moves it through an Android Parcel. A presence flag is
 * written before the nested value, so the Parcel constructor can tell a missing Maintenance from a
 * present one.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class Configs(
    val maintenance: Maintenance?
): Parcelable
{
    // A leading int flag marks whether a Maintenance follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Maintenance.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a null maintenance, only the flag 0 goes into the parcel, and the constructor reads
        // that back as null.
        if (maintenance == null) {
            parcel.writeInt(0)
            return
        }
        // Flag 1 must come before the nested write, because the constructor reads the int first
        // and then passes the rest of the parcel to Maintenance.CREATOR.
        parcel.writeInt(1)
        maintenance.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            return Configs(parcel)
        }

        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }
}
