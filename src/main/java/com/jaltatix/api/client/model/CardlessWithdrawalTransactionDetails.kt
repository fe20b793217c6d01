package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

class CardlessWithdrawalTransactionDetails() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardlessWithdrawalTransactionDetails> {
        override fun createFromParcel(parcel: Parcel): CardlessWithdrawalTransactionDetails = CardlessWithdrawalTransactionDetails(parcel)

        override fun newArray(size: Int): Array<CardlessWithdrawalTransactionDetails?> = arrayOfNulls(size)
    }
}
