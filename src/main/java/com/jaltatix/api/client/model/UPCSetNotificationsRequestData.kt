/*
 * Holds a language code, channel, country code and an optional array of UPCNotification settings,
 * with @Json mapping each field to its snake_case JSON key. It is also Parcelable: writeToParcel
 * writes the three strings and then the array, and CREATOR.createFromParcel reads them back in the
 * same order, so any added or reordered field must change both.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UPCSetNotificationsRequestData (
    @Json(name="lang_code")
    val lang_code: String? = null,
    @Json(name="channel")
    val channel: String? = null,
    @Json(name="country_code")
    val country_code: String? = null,
    @Json(name="user_notifications_settings")
    val userNotificationsSettings: Array<UPCNotification>? = null

): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang_code)
        parcel.writeString(channel)
        parcel.writeString(country_code)
        // Presence flag, then the array length and its elements
        userNotificationsSettings.let {
            it?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each element writes itself inline with no separator, so UPCNotification.CREATOR
                // must read exactly what its writeToParcel writes.
                for (userNotificationsSetting in it) {
                    userNotificationsSetting.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UPCSetNotificationsRequestData> {
        override fun createFromParcel(parcel: Parcel): UPCSetNotificationsRequestData {
            // A leading 0 yields a null array; otherwise the next int is the length, e.g. 1 then 2
            // reads two notifications.
            return UPCSetNotificationsRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
                    UPCNotification.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<UPCSetNotificationsRequestData?> {
            return arrayOfNulls(size)
        }
    }


}
