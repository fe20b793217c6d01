/*
 * Carries a help topic with text, categories, related topics and a support channel through Android
 * Parcels; the Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and related topics nest through the same CREATOR.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

data class HelpTopic(
    val id: String,
    val title: String,
    val content: String,
    val categories: List<HelpCategory> = emptyList(),
    val relatedTopics: List<HelpTopic> = emptyList(),
    val supportChannel: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<HelpCategory>().apply {
            repeat(parcel.readInt()) {
                add(HelpCategory.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<HelpTopic>().apply {
            // Each related topic is itself a full HelpTopic, so this recursion rebuilds nested
            // related topics to whatever depth was written.
            repeat(parcel.readInt()) {
                add(HelpTopic.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(relatedTopics.size)
        relatedTopics.forEach { it.writeToParcel(parcel, flags) }
        // Written last even when it keeps the default empty string, so the reader's final
        // readString gets that string rather than null.
        parcel.writeString(supportChannel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HelpTopic> {
        override fun createFromParcel(parcel: Parcel): HelpTopic {
            return HelpTopic(parcel)
        }

        override fun newArray(size: Int): Array<HelpTopic?> {
            return arrayOfNulls(size)
        }
    }
}
