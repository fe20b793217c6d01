/*
 * Carries two nullable switches, ACH and bill payment, read from JSON and passed between Android
 * components through a hand-written Parcelable.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MoveMoney(
    @Json(name = "ach") val ach: Boolean? = null,
    @Json(name = "bill_payment") val billPayment: Boolean? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; readValue restores null as well as true or
     * false, so an absent switch stays null after the trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ach)
        parcel.writeValue(billPayment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MoveMoney> {
        override fun createFromParcel(parcel: Parcel): MoveMoney = MoveMoney(parcel)

        override fun newArray(size: Int): Array<MoveMoney?> = arrayOfNulls(size)
    }
}
