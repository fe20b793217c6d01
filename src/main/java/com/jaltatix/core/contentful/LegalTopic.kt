/*
 * Carries a legal topic's id, title, content and content document through Android Parcels as four
 * strings, and the constructor must read them in the order writeToParcel writes them.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

data class LegalTopic(
    val id: String,
    val title: String,
    val content: String,
    val contentDocument: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(contentDocument)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LegalTopic> {
        override fun createFromParcel(parcel: Parcel): LegalTopic {
            return LegalTopic(parcel)
        }

        override fun newArray(size: Int): Array<LegalTopic?> {
            return arrayOfNulls(size)
        }
    }
}
