/*
 * Holds styling for a piece of text (a color string, a bold flag, a type and a value), decoded
 * from JSON by the Moshi names and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TextAttributes(

    @Json(name = "text_color")
    val textColor: String? = null,

    @Json(name = "bold")
    val bold: Boolean = false,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "value")
    val value: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        // The bold flag is stored as the int 1 or 0, and any nonzero int is read back as true.
        parcel.writeInt(if (bold) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextAttributes> {
            override fun createFromParcel(parcel: Parcel): TextAttributes {
                return TextAttributes(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
