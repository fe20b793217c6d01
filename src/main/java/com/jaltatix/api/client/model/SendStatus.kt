/*
 * Defines a Parcelable type with no fields; nothing is written or read, so SendStatus survives a
 * parcel trip only as a fresh empty instance.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class SendStatus() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendStatus> {
        override fun createFromParcel(parcel: Parcel): SendStatus = SendStatus(parcel)

        override fun newArray(size: Int): Array<SendStatus?> = arrayOfNulls(size)
    }
}
