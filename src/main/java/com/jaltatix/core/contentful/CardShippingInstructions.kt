/*
 * Holds the title and context text of card shipping instructions, which Gson reads from snake_case
 * JSON names. Both strings round-trip through an Android Parcel, title first and then context.
 */
package com.jaltatix.core.contentful

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardShippingInstructions(
    @field:SerializedName("title_text") val titleText: String,
    @field:SerializedName("context_text") val contextText: String
): Parcelable {
    /**
     * Reads the title and then the context, matching writeToParcel; the !! makes a null string in
     * the parcel throw instead of yielding an object with a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(contextText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardShippingInstructions> {
        override fun createFromParcel(parcel: Parcel): CardShippingInstructions {
            return CardShippingInstructions(parcel)
        }

        override fun newArray(size: Int): Array<CardShippingInstructions?> {
            return arrayOfNulls(size)
        }
    }
}
