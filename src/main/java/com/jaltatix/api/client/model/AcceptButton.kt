package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AcceptButton(
    @Json(name = "text") val text: String = "",
    @Json(name = "text_color") val textColor: String = "",
    @Json(name = "click_action") val clickAction: PopupClickAction = PopupClickAction(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PopupClickAction.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        clickAction.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AcceptButton> {
        override fun createFromParcel(parcel: Parcel): AcceptButton = AcceptButton(parcel)

        override fun newArray(size: Int): Array<AcceptButton?> = arrayOfNulls(size)
    }
}
