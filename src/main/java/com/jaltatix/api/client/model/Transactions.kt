/*
 * Two optional flags, for card and reward transactions, parcelled by hand with writeValue and
 * readValue so that each can travel as true, false or null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Transactions(
    @Json(name = "card_transactions") val cardTransactions: Boolean? = null,
    @Json(name = "reward_transactions") val rewardTransactions: Boolean? = null
) : Parcelable {
    /**
     * Reads the flags in the order writeToParcel writes them. Swapping either side would exchange
     * the card and reward values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cardTransactions)
        parcel.writeValue(rewardTransactions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Transactions> {
        override fun createFromParcel(parcel: Parcel): Transactions = Transactions(parcel)

        override fun newArray(size: Int): Array<Transactions?> = arrayOfNulls(size)
    }
}
