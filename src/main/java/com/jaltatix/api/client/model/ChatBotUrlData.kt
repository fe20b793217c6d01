/*
 * Holds the chatbot form URL read from the chatbot_form_url JSON key. As a Parcelable, it passes
 * that single nullable string between Android components.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ChatBotUrlData(
    @Json(name = "chatbot_form_url")
    val chatBotUrl: String? = null
) :Parcelable{
    /**
     * Reads back the one string that writeToParcel stores, so a null URL stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatBotUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotUrlData> {
        override fun createFromParcel(parcel: Parcel): ChatBotUrlData {
            return ChatBotUrlData(parcel)
        }

        override fun newArray(size: Int): Array<ChatBotUrlData?> {
            return arrayOfNulls(size)
        }
    }
}
