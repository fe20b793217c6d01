/*
 * Models a popup button and writes its parcel form by hand: three strings, then an optional nested
 * click action behind an int marker.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** A popup's dismiss or secondary button; [learnMoreAction] is set when it opens more content. */
data class DismissButton(
    @Json(name = "text") val text: String = "",
    @Json(name = "text_color") val textColor: String = "",
    @Json(name = "click_action") val clickAction: String = "",
    @Json(name = "learn_more_action") val learnMoreAction: ClickAction? = null
) : Parcelable {
    /**
     * Reads the three strings with !!, so each must have been written non-null, then reads an int:
     * 0 means there is no learn-more action, and any other value makes ClickAction read its own
     * fields next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ClickAction.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(clickAction)
        // A 0 or 1 marker goes first so the reader knows whether a ClickAction follows; a null
        // action writes only the 0.
        if (learnMoreAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            learnMoreAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DismissButton> {
        override fun createFromParcel(parcel: Parcel): DismissButton = DismissButton(parcel)

        override fun newArray(size: Int): Array<DismissButton?> = arrayOfNulls(size)
    }
}
