/*
 * Declares a model with no fields that can still travel in a Parcel: writing adds nothing to the
 * parcel and the Parcel constructor reads nothing, so every instance comes back as a fresh empty
 * object.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class MoveMoneyTransferDetails() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MoveMoneyTransferDetails> {
        override fun createFromParcel(parcel: Parcel): MoveMoneyTransferDetails = MoveMoneyTransferDetails(parcel)

        override fun newArray(size: Int): Array<MoveMoneyTransferDetails?> = arrayOfNulls(size)
    }
}
