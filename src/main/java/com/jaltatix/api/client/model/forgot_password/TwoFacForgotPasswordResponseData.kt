/*
 * Holds a response payload: an integer code and an optional message, mapped to the JSON keys
 * "code" and "msg". In a parcel, the int is stored first, then the string.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Because msg defaults to null, a Kotlin caller can build an instance from code alone.
 */
data class TwoFacForgotPasswordResponseData(
    @Json(name = "code") val code: Int,
    @Json(name = "msg") val msg: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TwoFacForgotPasswordResponseData> {
        /**
         * Reading must follow the write order, int then string; swapping the two would misread the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): TwoFacForgotPasswordResponseData = TwoFacForgotPasswordResponseData(
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TwoFacForgotPasswordResponseData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFacForgotPasswordResponseData> = Creator()
    }
}
