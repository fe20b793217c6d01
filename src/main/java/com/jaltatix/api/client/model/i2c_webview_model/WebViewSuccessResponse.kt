/*
 * Holds a web view success result as a required response code and message, which Moshi maps to the
 * keys successRespCode and successMsg. writeToParcel and createFromParcel move both strings
 * through a Parcel in the same order.
 */
package com.jaltatix.api.client.model.i2c_webview_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WebViewSuccessResponse(
    @Json(name = "successRespCode")
    val successRespCode: String,

    @Json(name = "successMsg")
    val successMsg: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The code is written before the message. createFromParcel reads them in that order and
     * asserts each one with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successRespCode)
        parcel.writeString(successMsg)
    }

    companion object CREATOR : Parcelable.Creator<WebViewSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): WebViewSuccessResponse {
            return WebViewSuccessResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebViewSuccessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
