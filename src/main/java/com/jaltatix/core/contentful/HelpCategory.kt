/*
 * Holds a help category and converts it to and from a Parcel by hand.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

/**
 * A help category. Parcelled in constructor order, so HelpTopic can nest categories in its own
 * parcel.
 */
data class HelpCategory(
    val id: String,
    val title: String,
    val imageUrl: String,
    val subtitle: String = "",
    val iconNew: String = "",
    val order: Double = 0.0
) : Parcelable {
    /**
     * Reads five strings and then the double in exactly the order writeToParcel writes them. Each
     * !! throws NullPointerException on a null string slot, which writeToParcel does not produce
     * because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(iconNew)
        parcel.writeDouble(order)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable machinery finds it; newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<HelpCategory> {
        override fun createFromParcel(parcel: Parcel): HelpCategory = HelpCategory(parcel)
        override fun newArray(size: Int): Array<HelpCategory?> = arrayOfNulls(size)
    }
}
