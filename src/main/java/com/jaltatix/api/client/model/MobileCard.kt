/*
 * Models a card received as JSON and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order and hands the nested accept click and
 * additional information to their own writeToParcel. Creator.createFromParcel reads the fields
 * back in exactly that order through the constructor, so the two sides must change together.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The title is read from the JSON key title_text, and Moshi maps the other properties by their own
 * names.
 */
data class MobileCard(
    val id: Int? = 0,
    @Json(name = "title_text")
    val title: String? = "",
    val title_colour: String? = "",
    val category_text: String? = "",
    val category_text_colour: String? = "",
    val body_text: String? = "",
    val body_text_colour: String? = "",
    val icon: String? = "",
    val accept_text: String? = "",
    val accept_text_colour: String? = "",
    val accept_click: MobileCardAcceptClick? = MobileCardAcceptClick(),
    val dismissable: Boolean? = false,
    val device: String? = "",
    val additional_information: AdditonalInformation = AdditonalInformation()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileCard> = Creator()
    }

    override fun describeContents() = 0

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // With id = 5 this writes 1 and then 5, while a null id writes only 0, so the reader
        // consumes one or two ints.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(title)
        writeString(title_colour)
        writeString(category_text)
        writeString(category_text_colour)
        writeString(body_text)
        writeString(body_text_colour)
        writeString(icon)
        writeString(accept_text)
        writeString(accept_text_colour)
        if (accept_click == null) {
            writeInt(0)
        } else {
            writeInt(1)
            accept_click.writeToParcel(this, flags)
        }
        // True writes 1, 1, false writes 1, 0, and null writes just 0.
        if (dismissable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (dismissable) 1 else 0)
        }
        writeString(device)
        // This property is non-null, so it has no presence flag and is read back last.
        additional_information.writeToParcel(this, flags)
    }

    class Creator : Parcelable.Creator<MobileCard> {
        /**
         * Arguments are evaluated left to right, in the same order they were written, so
         * reordering either side shifts every later read onto the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): MobileCard = MobileCard(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MobileCardAcceptClick.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            AdditonalInformation.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MobileCard?> = arrayOfNulls(size)
    }
}
