/*
 * Holds a web view failure result as a required error code and message, which Moshi maps to the
 * keys errorRespCode and errorMsg. writeToParcel and createFromParcel move both strings through a
 * Parcel in the same order.
 */
package com.jaltatix.api.client.model.i2c_webview_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WebViewFailureResponse(
    @Json(name = "errorRespCode")
    val errorRespCode: String,

    @Json(name = "errorMsg")
    val errorMsg: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The code is written before the message. createFromParcel reads them in that order and
     * asserts each one with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorRespCode)
        parcel.writeString(errorMsg)
    }

    companion object CREATOR : Parcelable.Creator<WebViewFailureResponse> {
        override fun createFromParcel(parcel: Parcel): WebViewFailureResponse {
            return WebViewFailureResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebViewFailureResponse?> {
            return arrayOfNulls(size)
        }
    }
}
