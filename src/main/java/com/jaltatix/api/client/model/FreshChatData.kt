/*
 * Holds one required chat identifier, mapped from the JSON key chat_id and parcelled as a single
 * string.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FreshChatData(
        @Json(name = "chat_id") val chatId: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FreshChatData> {
        override fun createFromParcel(parcel: Parcel): FreshChatData {
            // The !! fails on a null string, since chatId cannot hold null.
            return FreshChatData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FreshChatData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
    }
}
