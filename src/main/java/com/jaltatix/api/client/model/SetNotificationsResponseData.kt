/*
 * The notification settings list returned inside SetNotificationsResponse, written to a Parcel as
 * an int count followed by each Notification's data. No header is added, so the list sits inline
 * within the parent's parcel data.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SetNotificationsResponseData(
    @Json(name = "user_notifications_settings")
    val userNotificationsSettings: Array<Notification>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SetNotificationsResponseData> {
        override fun createFromParcel(parcel: Parcel): SetNotificationsResponseData {
            return SetNotificationsResponseData(
                Array(parcel.readInt()) { Notification.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SetNotificationsResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        with(userNotificationsSettings) {
            writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
