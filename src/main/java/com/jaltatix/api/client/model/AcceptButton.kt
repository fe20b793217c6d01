/*
 * Popup button models decoded from JSON and passed between Android components as hand-written
 * Parcelables. AcceptButton writes its ClickAction inline with no null flag, which works because
 * every field has a non-null default. Reading has to follow the write order exactly.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** The main button of a popup: its label, colour and what a tap does. */
data class AcceptButton(
    @Json(name = "text") val text: String = "",
    @Json(name = "text_color") val textColor: String = "",
    @Json(name = "click_action") val clickAction: ClickAction = ClickAction()
) : Parcelable {
    /**
     * The !! holds because writeToParcel only writes non-null strings; reading in another order
     * would swap text and textColor.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, ClickAction.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        // The nested fields go straight into the same parcel, and ClickAction.CREATOR reads them
        // back from the matching position.
        clickAction.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AcceptButton> {
        override fun createFromParcel(parcel: Parcel): AcceptButton = AcceptButton(parcel)

        override fun newArray(size: Int): Array<AcceptButton?> = arrayOfNulls(size)
    }
}

/** What a popup button does: [type] names the kind of action ("hlptopic", "secques", a screen...). */
data class ClickAction(
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: String = "",
    @Json(name = "android_value") val androidValue: String = ""
) : Parcelable {
    /**
     * Reads three strings in the order type, value, androidValue, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(androidValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClickAction> {
        override fun createFromParcel(parcel: Parcel): ClickAction = ClickAction(parcel)

        override fun newArray(size: Int): Array<ClickAction?> = arrayOfNulls(size)
    }
}
