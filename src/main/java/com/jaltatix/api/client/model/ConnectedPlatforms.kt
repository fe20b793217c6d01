/*
 * ConnectedPlatforms holds no state; its parcel form is empty, and createFromParcel returns a new
 * empty instance.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class ConnectedPlatforms() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, which keeps it in step with the parcel constructor, since that constructor
     * reads nothing either.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConnectedPlatforms> {
        override fun createFromParcel(parcel: Parcel): ConnectedPlatforms = ConnectedPlatforms(parcel)

        override fun newArray(size: Int): Array<ConnectedPlatforms?> = arrayOfNulls(size)
    }
}
