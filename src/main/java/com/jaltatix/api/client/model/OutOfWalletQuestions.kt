/*
 * Models an object with no fields that satisfies Parcelable: writeToParcel stores nothing and the
 * Parcel constructor ignores its argument, so an unparcelled instance always equals a new empty
 * one in content.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class OutOfWalletQuestions() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OutOfWalletQuestions> {
        override fun createFromParcel(parcel: Parcel): OutOfWalletQuestions = OutOfWalletQuestions(parcel)

        override fun newArray(size: Int): Array<OutOfWalletQuestions?> = arrayOfNulls(size)
    }
}
