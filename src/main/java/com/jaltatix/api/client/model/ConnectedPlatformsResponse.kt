/*
 * ConnectedPlatformsResponse carries a status, an optional list of ConnectedPlatforms and a
 * message, and copies itself through an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must agree on one layout: status, a presence flag, then the list size
 * and each element, then message. Each element is handled by ConnectedPlatforms' own writeToParcel
 * and CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectedPlatformsResponse(
    val status: String,
    val `data`: List<ConnectedPlatforms>?,
    val message: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)

        // The 0/1 flag keeps a null list apart from an empty one; an empty list writes 1 and then
        // size 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (platforms in data) {
                platforms.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ConnectedPlatformsResponse> {
        override fun createFromParcel(parcel: Parcel): ConnectedPlatformsResponse {
            val status = parcel.readString()

            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val connectedPlatformsList = ArrayList<ConnectedPlatforms>(size)
                for (i in 0 until size) {
                    val platform = ConnectedPlatforms.CREATOR.createFromParcel(parcel)
                    connectedPlatformsList.add(platform)
                }
                connectedPlatformsList
            }

            val message = parcel.readString()

            // Both strings are non-null in the constructor, so a null read from the parcel fails
            // here with a NullPointerException.
            return ConnectedPlatformsResponse(
                status!!,
                data,
                message!!
            )
        }

        override fun newArray(size: Int): Array<ConnectedPlatformsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
