/*
 * Carries one help screen, with its id, screen name and topic list, through Android Parcels, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

data class HelpScreen(
    val id: String,
    val screenName: String,
    val helpTopics: List<HelpTopic> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<HelpTopic>().apply {
            // The count that writeToParcel writes first says how many topics follow, and a count
            // of zero leaves the list empty.
            repeat(parcel.readInt()) {
                add(HelpTopic.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(screenName)
        parcel.writeInt(helpTopics.size)
        // Each topic writes itself inline right after the count, in list order.
        helpTopics.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HelpScreen> {
        override fun createFromParcel(parcel: Parcel): HelpScreen {
            return HelpScreen(parcel)
        }

        override fun newArray(size: Int): Array<HelpScreen?> {
            return arrayOfNulls(size)
        }
    }
}
