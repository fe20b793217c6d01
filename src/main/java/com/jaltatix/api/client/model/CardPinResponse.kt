package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardPinResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: CardPinResponseData,
) : Parcelable {
    /**
     * implementation not required
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * to write object in parcel
     * @param dest A Parcelable is written into
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(status.name)
        dest.writeString(message)
        // data is written inline with no null marker or type tag, so it is never null here and the
        // reader must already know its concrete class.
        data.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * To retrieve Parcelable object from parcel
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardPinResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CardPinResponse> {
        /**
         * creates object
         * @param source Parcelable object
         * @return model object
         */
        override fun createFromParcel(source: Parcel): CardPinResponse {
            return CardPinResponse(
                RequestStatus.valueOf(source.readString() as String),
                source.readString() as String,
                CardPinResponseData.CREATOR.createFromParcel(source),
            )
        }

        /**
         * create a new array of the Parcelable object
         */
        override fun newArray(size: Int): Array<CardPinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
