/*
 * Holds one notification setting, a reference and a name with an enabled flag kept as an Int, and
 * moves it between components through a hand-written Parcelable.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Notification(
    @Json(name = "reference") val reference: String? = null,
    @Json(name = "enabled") var enabled: Int = 0,
    @Json(name = "name") val name: String? = null
) : Parcelable {
    /**
     * Field order must match writeToParcel: reference, enabled, name; readString gives back null
     * wherever writeString put a null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeInt(enabled)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification = Notification(parcel)

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }
}
