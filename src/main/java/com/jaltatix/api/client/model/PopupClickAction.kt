package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * What a pop-up button does: type names the kind of target (e.g. "webview", "hlptopic"), value the
 * target itself; androidValue is the target for this platform.
 */
data class PopupClickAction(
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: String = "",
    @Json(name = "android_value") val androidValue: String = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(androidValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopupClickAction> {
        override fun createFromParcel(parcel: Parcel): PopupClickAction = PopupClickAction(parcel)

        override fun newArray(size: Int): Array<PopupClickAction?> = arrayOfNulls(size)
    }
}
