/*
 * Holds the action behind a card's accept button and parcels it field by field. Creator reads the
 * values back in the same order that writeToParcel emits them.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class MobileCardAcceptClick(
    val text: String? = "",
    val type: MobileCardAcceptClickType? = null,
    val value: String? = "",
    val textColor: String? = "",
    val click_action: String = "",
    val android_value: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileCardAcceptClick> = Creator()
    }

    override fun describeContents() = 0

    // The optional type is preceded by a 0/1 presence flag and stored by name.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(text)
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The type is stored as its name and restored with valueOf, so renaming a type
            // constant breaks reading parcels written under the old name.
            writeString(type.name)
        }
        writeString(value)
        writeString(textColor)
        writeString(click_action)
        writeString(android_value)
    }

    class Creator : Parcelable.Creator<MobileCardAcceptClick> {
        /**
         * Reads follow writeToParcel. click_action and android_value are non-null, so their
         * strings are asserted with !!, which throws NullPointerException if the parcel holds null
         * there.
         */
        override fun createFromParcel(parcel: Parcel): MobileCardAcceptClick =
            MobileCardAcceptClick(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MobileCardAcceptClickType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MobileCardAcceptClick?> = arrayOfNulls(size)
    }
}
